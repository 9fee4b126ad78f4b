/*
 * Puts the content named by resId on one header view and animates its alpha to 1. Mode 0 sets
 * label8's text, 1 sets icon5's image, and any other value sets row1's background. For mode 0,
 * resId must be a string resource; the other modes pass it to p_2.u.
 */
package bb

import android.animation.Animator
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import app.ui.binding.ProfileHeaderBinding
import kotlin.jvm.internal.p_2
import events.AnimationCallback

// Fades a status view back in after its content was swapped; mode picks the view.
class OrderViewFadeInAction(
    private val binding: ProfileHeaderBinding,
    val activity: ManufacturerOrderActivity,
    val resId: Int,
    val mode: Int
) : AnimationCallback {
    private fun showStatusText(animator: Animator?) {
        binding.label8.text = activity.getString(this.resId)
        // Only alpha is animated here, using the view animator's default duration.
        binding.label8.animate().alpha(1F)
    }

    private fun showStatusIcon(animator: Animator?) {
        // The same resId is also used by showStatusBackground, so for modes other than 0 it must
        // be a resource that p_2.u accepts.
        binding.icon5.setImageDrawable(p_2.u(activity, this.resId))
        binding.icon5.animate().alpha(1F)
    }

    private fun showStatusBackground(animator: Animator?) {
        binding.row1.background = p_2.u(activity, this.resId)
        binding.row1.animate().alpha(1F)
    }

    /**
     * t must be a non-null Animator, or the cast throws, even though none of the show methods use
     * it.
     */
    override fun accept(t: Any?) {
        when (mode) {
            0 -> {
                showStatusText(t as Animator)
            }

            1 -> {
                showStatusIcon(t as Animator)
            }

            else -> {
                showStatusBackground(t as Animator)
            }
        }
    }
}
