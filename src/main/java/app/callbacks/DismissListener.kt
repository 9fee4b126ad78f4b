package app.callbacks

/** Told when a prompt on screen is closed. */
fun interface DismissListener {
    fun onDismiss()
}
