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
        }
    }
}
