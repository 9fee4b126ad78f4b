/*
 * Runs one of three jobs on each global layout pass, chosen by the action code. Action 0 sets the
 * bottom sheet offset once from whichever banner button is showing. Action 1 calls markerLifted
 * when the centre pin sits below peekOffset. Any other code tracks the soft keyboard from the
 * visible window frame.
 */
package app.locationpicker

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.K
import util.ViewUtils

internal class BottomSheetLayoutListener(
    private val fragment: LocationPickerView,
    private val action: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (action) {
            0 -> {
                // The flag is cleared first, so the offset is applied on one pass only, until
                // pendingLayout is set again.
                if (fragment.pendingLayout) {
                    fragment.pendingLayout = false
                    val banner = fragment.binding.banner
                    if (banner.button.visibility == View.GONE) {
                        val behavior = fragment.sheetBehavior
                        if (behavior != null) {
                            // With the first button gone, the second button's bottom plus 12 dp is
                            // passed to K.
                            val offset = banner.secondButton.bottom + ViewUtils.dpToPx(12)
                            behavior.K(offset)
                        }
                    } else {
                        val behavior = fragment.sheetBehavior
                        if (behavior != null) {
                            val offset = banner.button.bottom + ViewUtils.dpToPx(12)
                            behavior.K(offset)
                        }
                    }
                }
            }
            1 -> {
                val pin = fragment.binding.centerPin
                // A zero pin y or a zero peekOffset never triggers markerLifted, even when the pin
                // is below the offset.
                if (pin.y > fragment.peekOffset && pin.y != 0.0f && fragment.peekOffset != 0.0f) {
                    fragment.markerLifted()
                }
            }
            else -> {
                val rect = Rect()
                fragment.rootView.getWindowVisibleDisplayFrame(rect)
                val rootHeight = fragment.rootView.rootView.height
                // The keyboard counts as shown when the strip below the visible frame exceeds 15%
                // of the root height; for example, a root of 2000 px with a frame bottom of 1200
                // gives 800 > 300.
                if (rootHeight - rect.bottom > rootHeight * 0.15) {
                    // keyboardVisible makes each callback fire only when the state changes, not on
                    // every layout pass.
                    if (!fragment.keyboardVisible) {
                        fragment.onKeyboardShown()
                        fragment.keyboardVisible = true
                    }
                } else if (fragment.keyboardVisible) {
                    fragment.onKeyboardHidden()
                    fragment.keyboardVisible = false
                }
            }
        }
    }
}
