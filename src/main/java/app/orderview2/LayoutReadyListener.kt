/*
 * Sizes the activity's bottom sheet from measured heights once the given layout has been laid out,
 * and detaches itself on the first call. Kind 0 animates the sheet to maxSheetHeight plus the
 * bottom panel height, then posts CharityOrderDelayedTask(activity, 0) on the main looper after
 * 300 ms. Any other kind animates to the header plus collect-progress height, stores the header
 * height as maxSheetHeight and fades in the logo.
 */
package app.orderview2

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.app.tgtg.activities.orderview.charity.CharityOrderActivity

class LayoutReadyListener(
    private val layout: LinearLayout,
    private val activity: CharityOrderActivity,
    private val kind: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                // Removing the listener here means later layout passes no longer call it, so the
                // sheet animation runs only once.
                layout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                with(activity) {
                    // Let the bottom sheet animate to the proper height.
                    animateSheetHeight(
                        from = bottomsheetBehavior.peekHeight,
                        to = maxSheetHeight + binding.appBar.bottomPanel.height,
                    )

                    Handler(Looper.getMainLooper()).postDelayed(
                        CharityOrderDelayedTask(this, 0),
                        300L,
                    )
                }
            }
            else -> {
                layout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                with(activity) {
                    // Let the bottom sheet animate to the proper height.
                    animateSheetHeight(
                        from = bottomsheetBehavior.peekHeight,
                        to = binding.appBar.headerView.height + binding.appBar.collectProgress.height,
                    )
                    // maxSheetHeight is set after the animation call and holds only the header
                    // height, while the animation target above also includes collectProgress.
                    maxSheetHeight = binding.appBar.headerView.height

                    binding.logoView.apply {
                        visibility = View.VISIBLE
                        // A ViewPropertyAnimator starts by itself, so this fades the logo from its
                        // current alpha to 1 over 250 ms without a start() call.
                        animate().alpha(1f).setDuration(250L)
                    }
                }
            }
        }
    }
}
