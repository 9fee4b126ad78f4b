package manufacturerorder

import android.content.res.Resources
import androidx.core.content.ContextCompat
import app.animation.AnimationCallback
import app.ui.binding.ManufacturerOrderStatusBinding
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity

/**
 * Ends the fade-out of the manufacturer order's status row: kind 0 puts in the title [res] (a
 * string), kind 1 the icon [res] (a drawable); either then fades back in over 500 ms.
 */
class StatusAnimationEnd(
    private val binding: ManufacturerOrderStatusBinding,
    private val activity: ManufacturerOrderActivity,
    private val res: Int,
    private val kind: Int,
) : AnimationCallback {
    override fun onAnimationEnd(animation: Any?) {
        when (kind) {
            0 -> binding.tvStatus.run {
                text = activity.getString(res)
                animate().alpha(1f).setDuration(500L)
            }
            1 -> binding.statusIcon.run {
                setImageDrawable(ContextCompat.getDrawable(activity, res))
                animate().alpha(1f).setDuration(500L)
            }
            else -> throw Resources.NotFoundException("kind $kind")
        }
    }
}
