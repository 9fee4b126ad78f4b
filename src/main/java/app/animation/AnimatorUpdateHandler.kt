package app.animation

import android.animation.ValueAnimator
import app.browse.BrowseFragment

/**
 * Applies an animated value to a screen; kind says which: 4 is the bottom padding of the browse
 * content, which keeps the pages clear of the bottom bar.
 */
class AnimatorUpdateHandler(private val kind: Int, private val target: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            4 -> {
                val container = (target as BrowseFragment).binding.contentContainer
                container.setPadding(container.paddingLeft, container.paddingTop, container.paddingRight, animation.animatedValue as Int)
            }
        }
    }
}
