/*
 * Acts as one callback for an embedded checkout dialog, with its behaviour fixed by the index
 * given at construction. Index 0 takes an address validation response, stores it on the dialog's
 * view model, hides the dialog's lazily held value and moves on to the item step. Any other index
 * takes a Boolean and, only when it is true, swaps in an order overview fragment that carries the
 * view model's user address.
 */
package app.checkout.overview

import android.os.Bundle
import com.app.tgtg.R
import com.app.tgtg.model.remote.user.requests.UserAddress
import com.app.tgtg.model.remote.user.response.UserAddressValidationResponse

class AddressValidationHandler(
    val owner: EmbeddedCheckoutDialog,
    val index: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                // The cast throws if index 0 is paired with a null argument or one of another
                // type.
                val result = p1 as UserAddressValidationResponse
                owner.lazyValue.value.hide()
                // The response is stored before showItemStep runs, so whatever that step reads
                // from the view model already holds it.
                owner.viewModel.addressValidationResponse = result

                owner.showItemStep()
            }

            else -> {
                // A false result skips everything here, leaving the current fragment and the
                // hidden value as they are.
                if (p1 as Boolean) {
                    // The !! throws if the view model has no address yet, so this path needs the
                    // address to be set before the callback fires.
                    val userAddress: UserAddress = owner.viewModel.userAddress!!
                    val orderOverviewFragment = OrderOverviewFragment()

                    val childFragmentManager = owner.childFragmentManager
                    val fragmentTransaction = childFragmentManager.beginTransaction()
                    val arguments = Bundle()
                    arguments.putParcelable("userAddress", userAddress)
                    orderOverviewFragment.arguments = arguments
                    fragmentTransaction.setCustomAnimations(
                        R.anim.slide_in_from_right_to_left,
                        R.anim.slide_out_from_right_to_left
                    )
                    // Replacing drops whatever sits in fragment_container. A null tag means the
                    // overview cannot be found later by tag.
                    fragmentTransaction.replace(
                        R.id.fragment_container,
                        orderOverviewFragment,
                        null
                    )
                    fragmentTransaction.commit()
                    // The value is hidden only after the transaction is committed.
                    owner.lazyValue.value.hide()
                }
            }
        }
    }
}
