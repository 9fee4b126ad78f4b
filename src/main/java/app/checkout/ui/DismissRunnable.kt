/*
 * Reports the selected item and its current quantity to the fragment's callback, then dismisses
 * the fragment in every case. With caseId 0, a missing selection just dismisses; any other caseId
 * calls onSelectionFailed before dismissing.
 */
package app.checkout.ui

class DismissRunnable(
    val fragment: CheckoutFragment,
    val caseId: Int
) : Runnable {

    override fun run() {
        when (caseId) {
            0 -> {
                val selectedItem = fragment.itemViewModel().selectedItem
                if (selectedItem != null) {
                    fragment.callback.onItemSelected(selectedItem, fragment.quantityHolder().quantity)
                }
                fragment.dismiss()
            }
            else -> {
                val selectedItem = fragment.itemViewModel().selectedItem
                if (selectedItem != null) {
                    fragment.callback.onItemSelected(selectedItem, fragment.quantityHolder().quantity)
                } else {
                    fragment.onSelectionFailed()
                }
                fragment.dismiss()
            }
        }
    }
}
