package app.itemview

import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import com.app.tgtg.activities.itemview.ItemViewActivity

/**
 * Key triggers of the item screen's motion layout (mode 1): once the cover has collapsed past half
 * way the store name moves into the top bar, and it leaves the bar again when the cover opens.
 */
class ItemViewTransitionHandler(
    private val activity: ItemViewActivity,
    private val mode: Int,
) : TransitionTriggerFunction {

    override fun invoke(motionLayout: MotionLayout, triggerId: Int) {
        when (mode) {
            1 -> {
                val collapsed = motionLayout.progress > 0.5f
                activity.binding.topNamesLayout.visibility = if (collapsed) View.VISIBLE else View.INVISIBLE
            }
        }
    }
}
