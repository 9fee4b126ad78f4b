/*
 * Function object that, when invoked, sends a back press to the payment detail activity's back
 * dispatcher. Both values of kind end in the same call.
 */
package app.payment.detail

import com.app.tgtg.activities.tabmepage.settings.paymentdetail.PaymentDetailActivity

class BackPressedAction(private val activity: PaymentDetailActivity,
                        private val kind: Int) : () -> Unit {

    private fun performAction() {
            when (kind) {
                0 -> {
                    activity.onBackPressedDispatcher.onBackPressed()
                }
                else -> {
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }
    }

    /**
     * Invoking the object runs performAction, so it can be assigned wherever a () -> Unit is
     * expected, such as a popup's dismiss action.
     */
    override fun invoke() {
        performAction()
    }
}
