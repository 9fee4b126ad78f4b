package androidx.appcompat.widget

import android.view.animation.Animation
import app.ui.binding.ContentScreenBinding
import com.app.tgtg.activities.donations.DonationActivity

/**
 * The app's delayed "start this slide-in" runnables, grouped in one class: `kind` picks what
 * `target` is. 14: the donation screen's content panel; 15: a details screen's bottom bar.
 */
class j_2(val target: Any, val animation: Animation, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            14 -> (target as DonationActivity).binding.contentLayout.startAnimation(animation)
            else -> (target as ContentScreenBinding).bottomBar.startAnimation(animation)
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
