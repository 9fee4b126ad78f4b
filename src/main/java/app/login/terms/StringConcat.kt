package app.login.terms

/** Java's String.concat, as the sheet's view checks write it. */
internal fun String.concat(other: String): String = this + other
