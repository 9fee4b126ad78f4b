package app.messages

/**
 * A message shown with buttons: after a button's own action has run, [dispatchDismiss] closes
 * the message; [reason] says why it closed (1 = a button was clicked).
 */
fun interface ClickDispatcher {
    fun dispatchDismiss(reason: Int)
}
