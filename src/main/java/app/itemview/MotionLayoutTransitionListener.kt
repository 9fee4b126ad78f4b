/*
 * Both arguments arrive untyped and are cast according to type, so a mismatched argument throws
 * ClassCastException. For type 0 the arguments are a TrackingEvent and its parameter map.
 * Otherwise they are a MotionLayout and a state id, which may be any Number. Reaching
 * item_view_end either animates the content height or, when shouldAnimateContentHeight is false,
 * raises the info module's elevation to 10. Either way the end-state view becomes fully opaque.
 */
package app.itemview

import androidx.constraintlayout.motion.widget.MotionLayout
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import tracking.TrackingEvent

/**
 * Callback used by ItemViewActivity.
 *
 * Type 0: forwards a tracking event and its parameters to the view model.
 * Other types: handle the motion layout reaching the item_view_end state.
 */
class MotionLayoutTransitionListener(
    private val activity: ItemViewActivity,
    private val type: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(param1: Any?, param2: Any?) {
        when (type) {
            0 -> {
                val event = param1 as TrackingEvent
                val tracking = param2 as Map<tracking.AnalyticsParam, Any?>
                activity.viewModel.trackEvent(event, tracking)
            }
            else -> {
                val layout = param1 as MotionLayout
                val id = (param2 as Number).toInt()

                // Any state id other than item_view_end matches no branch and does nothing.
                when (id) {
                    R.id.item_view_end -> {
                        if (activity.viewModel.shouldAnimateContentHeight) {
                            ItemViewActivity.animateContentHeight(activity, true)
                        } else {
                            activity.binding.itemInfoModule.elevation = 10f
                        }
                        activity.binding.endStateView.alpha = 1f
                    }
                }
            }
        }
    }
}
