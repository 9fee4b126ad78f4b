package app.session

/** Joins three pieces of text in order, e.g. the opening tag, a link and the tag's end. */
fun concatTriple(first: String?, second: String?, third: String?): String =
    StringBuilder().append(first).append(second).append(third).toString()
