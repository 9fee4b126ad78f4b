package app.itemview

import android.view.View
import android.view.animation.Animation
import app.ui.binding.ItemViewBinding
import com.app.tgtg.activities.itemview.ItemViewActivity

/**
 * Start (kind 0) and end (kind 1) of the nearby stores bar's slide-in on the item screen: it is
 * shown when the slide starts and put above the content once it is in place.
 */
class ItemViewCallback(
    private val activity: ItemViewActivity,
    private val binding: ItemViewBinding,
    private val kind: Int,
) : (Animation) -> Unit {

    override fun invoke(animation: Animation) {
        val bar = binding.nearByStoresBottomView
        when (kind) {
            0 -> {
                bar.visibility = View.VISIBLE
                bar.alpha = 1f
            }
            else -> bar.bringToFront()
        }
    }
}
