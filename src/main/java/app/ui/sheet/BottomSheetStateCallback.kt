package app.ui.sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Base of the app's bottom sheet callbacks that only follow state changes; slides are ignored. */
abstract class BottomSheetStateCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

    /** Called once the sheet has been laid out and shown; nothing by default. */
    open fun onSheetShown(view: View) = Unit
}
