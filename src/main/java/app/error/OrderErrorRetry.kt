package app.error

/** A failure (or an empty list) of the order list whose error view runs [retry] when tapped. */
class OrderErrorRetry(val retry: () -> Unit) : DiscoverError() {
    /** The error view's tap runs [retry]. */
    val onClick: () -> Unit
        get() = retry
}
