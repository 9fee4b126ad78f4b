package androidx.appcompat.widget

import android.view.View
import android.view.animation.Animation
import app.ui.binding.ContentScreenBinding
import com.app.tgtg.activities.donations.DonationActivity

/**
 * The app's delayed "start this slide-in" runnables, grouped in one class: `kind` picks what
 * `target` is. 14: the donation screen's bottom panel; 15: a details screen's bottom bar; any other
 * kind: a view itself.
 */
class j_2(private val target: Any, private val animation: Animation, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            14 -> {
                val panel = (target as DonationActivity).binding.contentLayout
                panel.visibility = View.VISIBLE
                panel.startAnimation(animation)
            }
            15 -> (target as ContentScreenBinding).bottomBar.startAnimation(animation)
            else -> (target as View).startAnimation(animation)
        }
    }
}
