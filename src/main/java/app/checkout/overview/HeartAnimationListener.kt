/*
 * Animator callback that sets the view's background to the active heart icon: neutral_80 when
 * isFavorite and neutral_10 otherwise, replacing any earlier background.
 */
package app.checkout.overview

import android.animation.Animator
import android.view.View
import com.app.tgtg.R

class HeartAnimationListener(
    private val view: View,
    private val isFavorite: Boolean
) : n3.a_2<Animator> {

    override fun a(animator: Animator) {
        val target = if (isFavorite) {
            R.drawable.system_icon_heart_active_neutral_80
        } else {
            R.drawable.system_icon_heart_active_neutral_10
        }

        view.setBackgroundResource(target)
    }
}
