/*
 * Click listener for a ShareSelectorDialog: type 0 dismisses it and runs storyListener, and any
 * other type dismisses it and runs feedListener, always dismissing first.
 */
package app.checkout.overview

import android.view.View

class DialogButtonListener(
    private val dialog: ShareSelectorDialog,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                dialog.dismiss()
                dialog.storyListener.run()
            }
            else -> {
                dialog.dismiss()
                dialog.feedListener.run()
            }
        }
    }
}
