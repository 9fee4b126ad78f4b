package app.locationpicker

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.app.tgtg.activities.itemview.ItemViewActivity

/**
 * End of the fomo banner's rise on the item screen: its countdown text then slides in from the
 * left and fades in.
 */
class ItemViewAnimationListener(private val activity: ItemViewActivity) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        activity.binding.tvFomo.animate().alpha(1f).translationX(0f).setDuration(300).start()
    }
}
