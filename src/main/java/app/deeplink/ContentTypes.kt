package app.deeplink

/** Content types of the rows of the app's lazy lists, so rows of one kind reuse each other's compositions. */
object ContentTypes {
    val helpQuestion: Any = "help_question"
}
