package androidx.appcompat.widget

import android.view.View
import android.view.animation.Animation
import com.app.tgtg.activities.donations.DonationActivity

/**
 * Runnable posted to start a slide-in [animation] after a delay; [kind] says what [target] is and
 * which of its views slides: 14 is the donation screen's bottom panel, any other kind a view
 * itself.
 */
class j_2(private val target: Any, private val animation: Animation, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            14 -> {
                val panel = (target as DonationActivity).binding.contentLayout
                panel.visibility = View.VISIBLE
                panel.startAnimation(animation)
            }
            else -> (target as View).startAnimation(animation)
        }
    }
}
