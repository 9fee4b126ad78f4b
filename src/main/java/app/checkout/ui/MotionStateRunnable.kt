package app.checkout.ui

import com.app.tgtg.activities.itemview.ItemViewActivity

/**
 * Posted on the item screen's root so the motion layout moves once layout has settled: mode 1
 * runs to the details (end) state when [viewDetails] is set and back to the start state otherwise.
 */
class MotionStateRunnable(
    private val activity: ItemViewActivity,
    private val viewDetails: Boolean,
    private val mode: Int,
) : Runnable {

    override fun run() {
        when (mode) {
            1 -> {
                val motionLayout = activity.binding.motionLayout
                if (viewDetails) motionLayout.transitionToEnd() else motionLayout.transitionToStart()
            }
        }
    }
}
