/*
 * Bottom-sheet state callback whose reaction depends on kind, with target cast to a different
 * owner for each kind. Kind 0 calls L with STATE_EXPANDED on the fragment's sheet behavior, if one
 * is set, when dragging starts. Kind 1 closes and unfocuses the location picker once the sheet
 * collapses or half-expands. Kinds 2, 3 and any other value cancel or close their owner when the
 * sheet is hidden.
 */
package app.checkout.ui

import android.view.View
import app.checkout.overview.ShareSelectorDialog
import app.locationpicker.LocationPickerView
import app.ui.sheet.AlertDialogHolder
import app.ui.sheet.BottomSheetStateCallback
import app.ui.sheet.DismissibleSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.L

class BottomSheetListener(
    private val kind: Int,
    private val target: Any,
) : BottomSheetStateCallback() {
    /**
     * target must match kind. A mismatched pair is not caught at construction and throws
     * ClassCastException on the first state change that reaches its cast.
     */
    override fun onStateChanged(view: View, i: Int) {
        when (kind) {
            0 -> if (i == BottomSheetBehavior.STATE_DRAGGING) {
                (target as EmbeddedCheckoutFragment).bottomSheetBehavior?.L(BottomSheetBehavior.STATE_EXPANDED)
            }
            1 -> if (i == BottomSheetBehavior.STATE_COLLAPSED || i == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                (target as LocationPickerView).setOpen(false)
                target.setFocused(false)
            }
            2 -> if (i == BottomSheetBehavior.STATE_HIDDEN) {
                (target as ShareSelectorDialog).cancel()
            }
            3 -> if (i == BottomSheetBehavior.STATE_HIDDEN) {
                (target as AlertDialogHolder).cancel()
            }
            else -> if (i == BottomSheetBehavior.STATE_HIDDEN) {
                (target as DismissibleSheet).close()
            }
        }
    }

    /**
     * Showing the sheet needs no handling for any kind.
     */
    override fun onSheetShown(view: View) {}
}
