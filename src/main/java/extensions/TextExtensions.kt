package extensions

/** True when the text is null or has no characters. */
fun isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

/** True when the text is null or empty. */
fun isNullOrEmptyText(text: CharSequence?): Boolean = text.isNullOrEmpty()
