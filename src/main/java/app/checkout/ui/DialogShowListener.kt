package app.checkout.ui

import android.content.DialogInterface
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Opens a bottom sheet fully as soon as it is shown, without the half-expanded stop; [kind] names
 * the sheet (2 the filters sheet).
 */
class DialogShowListener(
    private val fragment: Fragment,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        if (!fragment.isAdded) return
        val sheet = (dialog as? BottomSheetDialog)
            ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?: return
        val behavior = BottomSheetBehavior.from(sheet)
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
