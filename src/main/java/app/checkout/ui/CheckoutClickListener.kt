/*
 * Click handler whose effect is picked by an integer action code fixed at construction. Code 0
 * moves the embedded checkout to page 1 and refreshes the final price for SeltaRiaItem items.
 * Codes 1 to 3 set the quantity toggle, and 4 lowers the quantity by one. Any other code raises
 * the quantity unless the purchase limit is reached.
 */
package app.checkout.ui

import android.view.View
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.SeltaRiaItem

class CheckoutClickListener(private val fragment: EmbeddedCheckoutFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.transitionToPage(1)
                (fragment.item as? SeltaRiaItem)?.let { item ->
                    fragment.viewModel.updateFinalPrice(item)
                }
            }
            1 -> {
                fragment.setQuantityToggle(1)
            }
            2 -> {
                fragment.setQuantityToggle(2)
            }
            3 -> {
                fragment.setQuantityToggle(3)
            }
            4 -> {
                fragment.setSelectedQuantity(fragment.selectedQuantity - 1)
            }
            else -> {
                // Elvis binds tighter than ==, so a missing item or limit compares against 0. For
                // example, with limit 3, quantity 3 shows the max-amount text, while quantity 2
                // becomes 3.
                if (fragment.selectedQuantity == fragment.viewModel.currentItem?.userPurchaseLimit ?: 0) {
                    val maxAllowed = fragment.viewModel.currentItem?.userPurchaseLimit ?: 0
                    val maxAmountText = fragment.binding!!.maxAmountText
                    maxAmountText.text = fragment.resources.getString(R.string.checkout_view_max_amount_per_costumer).format(maxAllowed)
                    maxAmountText.visibility = View.VISIBLE
                } else {
                    fragment.setSelectedQuantity(fragment.selectedQuantity + 1)
                }
            }
        }
    }
}
