package app.checkout.overview

/** Answers of the fake-door ("coming soon") payment method dialog. */
interface ApeListener {
    /** The user closed the dialog without showing interest. */
    fun onDismissClicked()

    /** The user confirmed interest in the method. */
    fun onConfirmClicked()
}
