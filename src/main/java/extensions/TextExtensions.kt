package extensions

/** True when the text is null or has no characters. */
fun isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
