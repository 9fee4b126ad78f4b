package ui

/** Receives the new text of a form field, e.g. to store it on a view model. */
interface TextSetter {
    fun setText(text: String)
}
