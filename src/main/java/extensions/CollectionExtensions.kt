package extensions

/**
 * True when the collection exists and holds at least one element.
 */
fun Collection<*>?.hasItems(): Boolean = !isNullOrEmpty()

/** The same as [hasItems], under the name the map page's card scroll calls. */
fun Collection<*>?.isNotNullOrEmpty(): Boolean = hasItems()
