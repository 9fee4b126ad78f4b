package app.checkout.ui

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Once the checkout sheet is shown, keeps its behaviour for the page transitions and opens it
 * fully, without the half-expanded stop when dragged down.
 */
class CheckoutShowListener(
    private val fragment: EmbeddedCheckoutFragment,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        val sheet = (dialog as? BottomSheetDialog)
            ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?: return
        val behavior = BottomSheetBehavior.from(sheet)
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        fragment.bottomSheetBehavior = behavior
        // A drag does not close it: the sheet opens fully again (BottomSheetListener kind 0).
        behavior.addBottomSheetCallback(BottomSheetListener(0, fragment))
    }
}
