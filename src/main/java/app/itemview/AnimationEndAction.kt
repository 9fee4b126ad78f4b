/*
 * Runs when an item-view animation ends and picks its work by the type code. Type 0 reveals the
 * bottom navigation. Any other type shows the FOMO layout only while FOMO is active and
 * reservations are not blocked: it first makes the FOMO text transparent and shifts it 26 dp left,
 * then slides the layout up 26 dp over 300 ms.
 */
package app.itemview

import android.view.View
import android.view.animation.Animation
import app.locationpicker.ItemViewAnimationListener
import com.app.tgtg.activities.itemview.ItemViewActivity
import app.ui.binding.ItemViewBinding
import util.ViewUtils

class AnimationEndAction(
    private val activity: ItemViewActivity,
    private val binding: ItemViewBinding,
    private val type: Int
) : (Animation) -> Unit {

    override fun invoke(animation: Animation) {
        when (type) {
            0 -> {
                // The shadow shows exactly when the other branch would not show the FOMO layout,
                // because this condition is the negation of that one.
                if (!activity.viewModel.isFomoActive || activity.viewModel.isReservationBlocked()) {
                    binding.bottomNavShadow.visibility = View.VISIBLE
                }
                binding.bottomNavLayout.visibility = View.VISIBLE
            }
            else -> {
                if (activity.viewModel.isFomoActive && !activity.viewModel.isReservationBlocked()) {
                    binding.tvFomo.alpha = 0f
                    binding.tvFomo.translationX = -ViewUtils.dpToPx(26).toFloat()
                    binding.fomoLayout.visibility = View.VISIBLE
                    // The slide-in runs on the activity's current binding, not the one passed in
                    activity.binding.fomoLayout.animate().translationYBy(-ViewUtils.dpToPx(26).toFloat()).setListener(
                        ItemViewAnimationListener(activity)
                    ).setDuration(300).start()
                }
            }
        }
    }
}
