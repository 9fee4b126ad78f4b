/*
 * Runs one of three contact-us screen actions chosen by index. Index 0 advances to the next step.
 * Index 1 first starts an order request in the view model's scope when a selected order with an id
 * exists, then advances. Any other index fills in the general helper box and shows it.
 */
package app.contactus

import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import coroutines.CoroutineLauncher
import scopes.ViewModelScopes

@Suppress("unused")
class ContactUsRunnable(private val activity: ContactUsActivity, private val index: Int) : Runnable {
    override fun run() {
        when (index) {
            0 -> {
                activity.showNextStep()
            }
            1 -> {
                val selectedOrder = activity.viewModel.selectedOrder
                if (selectedOrder != null) {
                    val orderId = selectedOrder.orderId
                    if (orderId != null) {
                        val model = activity.viewModel
                        // The request runs on the view model's scope, so it is tied to the view
                        // model and not to this runnable.
                        CoroutineLauncher.launch(
                            ViewModelScopes.scopeOf(model),
                            null,
                            null,
                            OrderRequestTask(model, orderId, null),
                            3
                        )
                    }
                }
                // The screen advances even when no order or order id is set.
                activity.showNextStep()
            }
            else -> {
                activity.setHelperBoxTitle(R.string.contact_us_helper_box_general_title)
                activity.setHelperBoxDescription(R.string.contact_us_helper_box_general_description)
                activity.showHelperBox()
            }
        }
    }
}
