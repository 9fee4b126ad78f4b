package app.donation.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.appcompat.widget.j_2
import app.ui2.AnimationCallbacks
import app.util.ViewExtensions
import app.ui.binding.ContentScreenBinding
import app.ui.binding.ItemViewBinding
import com.app.tgtg.activities.donations.DonationActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.customview.BottomFadingScrollView

/**
 * Shared [ViewTreeObserver.OnGlobalLayoutListener]. The [kind] indicates which action to perform:
 * - [KIND_DONATION_ACTIVITY]: donation activity layout callback that adjusts margins and, after a
 *   delay, starts a translate animation.
 * - [KIND_ITEM_VIEW_ACTIVITY]: animate overlay of the item view activity.
 * - [KIND_ITEM_VIEW_BINDING]: margins based on item view binding view.
 * - [KIND_CONTENT_SCREEN_BINDING]: margins based on content screen binding bottom bar height.
 * - any other kind ([KIND_BOTTOM_FADING_SCROLL_VIEW]): bottom-fading scroll view logic (hide the
 *   image view when the content plus padding is taller than the scroll view).
 *
 * The [view] is the view whose ViewTreeObserver we attach to. The [target] contains the
 * additional references needed for the specific kind.
 */
class LayoutCallback(private val kind: Int, private val view: ViewGroup, private val target: Any) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (kind) {
            KIND_DONATION_ACTIVITY -> {
                // Removed before margins change, so the relayout that setMargins causes does not
                // run this branch again.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                val da = target as DonationActivity
                ViewExtensions.setMargins(da.binding.seltaRia.container,
                        0, da.binding.contentLayout.getHeight(), 7)
                // The start offset is 1.5 times the content height. Example: 200 px height starts
                // the slide 300 px down, ending at 0.
                val animate = TranslateAnimation(
                        0f,
                        0f,  // fromXDelta,toXDelta
                        (da.binding.contentLayout.getHeight() * 1.5).toFloat(),
                        0f) // fromYDelta,toYDelta
                animate.duration = 500
                animate.setAnimationListener(AnimationCallbacks(
                        DonationClickHandler(da, DonationClickHandler.ACTION_ANIM_END),
                        DonationClickHandler(da, DonationClickHandler.ACTION_FADE_IN_IMAGE), 4))
                // Runs on the main thread 500 ms after the margins are set. The animation also
                // lasts 500 ms.
                Handler(Looper.getMainLooper()).postDelayed(j_2(da, animate, 14), 500)
            }
            KIND_ITEM_VIEW_BINDING -> {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                val iv = target as ItemViewBinding
                // Uses the container height as measured in this first layout pass. Later size
                // changes are not tracked.
                ViewExtensions.setMargins((iv.itemViewScrollView), 0, iv.container.getHeight(), 7)
            }
            KIND_CONTENT_SCREEN_BINDING -> {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                val b = target as ContentScreenBinding
                ViewExtensions.setMargins(b.itemViewScrollViewMnu, 0, b.bottomBar.height, 7)
            }
            KIND_ITEM_VIEW_ACTIVITY -> {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                ItemViewActivity.animateOverlay(target as ItemViewActivity, true)
            }
            else -> {
                // Any kind not matched above needs view to be a BottomFadingScrollView and target
                // an ImageView, or the casts throw.
                val scrollView = view as BottomFadingScrollView
                val child = scrollView.getChildAt(0)
                // With no child the image keeps its visibility, but the listener is still removed
                // below.
                if (child != null) {
                    val childHeight: Int = child.height
                    val scrollViewHeight: Int = scrollView.height

                    // Hides the image when the child plus vertical padding is taller than the
                    // scroll view. Example: height 800, child 760, padding 24 + 24 gives 808, so
                    // the image is hidden.
                    if (scrollViewHeight < childHeight + scrollView.paddingTop + scrollView.paddingBottom) {
                        (target as ImageView).setVisibility(View.GONE)
                    }
                }
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            }
        }
    }

    companion object {
        const val KIND_DONATION_ACTIVITY: Int = 0
        const val KIND_ITEM_VIEW_ACTIVITY: Int = 1
        const val KIND_ITEM_VIEW_BINDING: Int = 2
        const val KIND_CONTENT_SCREEN_BINDING: Int = 3
        const val KIND_BOTTOM_FADING_SCROLL_VIEW: Int = 4
    }
}
