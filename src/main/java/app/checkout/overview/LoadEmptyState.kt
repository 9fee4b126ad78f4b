package app.checkout.overview

/** Told the new text of a form field each time the user changes it. */
fun interface LoadEmptyState {
    fun onTextChanged(text: String)
}
