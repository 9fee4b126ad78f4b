/*
 * Runs the owning popup's onDismiss callback, if one is set, for any index value.
 */
package app.contactus

class CallbackRunner(
    private val owner: ContactUsConfirmPopup,
    private val index: Int,
) : Runnable {
    override fun run() {
        when (index) {
            0 -> owner.onDismiss?.run()
            else -> owner.onDismiss?.run()
        }
    }
}
