/*
 * Plays a two-step bounce on a favorite icon: the scale rises from 1.0 to 1.3 and then falls back
 * to 1.0. Both steps are chained in one AnimatorSet, and a FavoriteStateUpdater built from the
 * view and isFavorite is attached as the set's onStart callback.
 */
package app.checkout.overview

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import app.ui2.AnimatorCallbacks

/**
 * Runnable that plays the bounce animation of the favorite icon.
 */
class FavoriteBounceAnimation(
    private val view: ImageView,
    private val isFavorite: Boolean
) : Runnable {

    override fun run() {
        // Animate Scale Up
        val scaleUp = ValueAnimator.ofFloat(
            MINIMUM_ZOOM,
            PEAK_SCALE
        )
        // The overshoot interpolator lets the scale pass 1.3 briefly before settling, which gives
        // the bounce its feel.
        scaleUp.interpolator = OvershootInterpolator()
        scaleUp.duration = 250
        scaleUp.addUpdateListener(
            ScaleUpdateListener(
                view,
                0
            )
        )

        // Animate Scale Down
        val scaleDown = ValueAnimator.ofFloat(
            PEAK_SCALE,
            MINIMUM_ZOOM
        )
        scaleDown.interpolator = AccelerateInterpolator()
        // The shrink takes 100 ms after the 250 ms growth, so the whole bounce lasts 350 ms.
        scaleDown.duration = 100
        scaleDown.addUpdateListener(
            ScaleUpdateListener(
                view,
                1
            )
        )

        // Play Sequentially
        val set = AnimatorSet()
        // before() orders the steps so the shrink starts only when the growth has finished.
        set.play(
            scaleUp
        ).before(
            scaleDown
        )
        val callbacks = AnimatorCallbacks()
        // The updater is attached to the set's listener rather than run here, so it goes through
        // the set's callbacks once start() is called.
        callbacks.onStart = FavoriteStateUpdater(view, isFavorite)
        set.addListener(
            callbacks
        )
        set.start()
    }

    companion object {
        /**
         * Both steps start or end at 1.0, so the icon finishes at its normal size.
         */
        private val MINIMUM_ZOOM = 1.0f
        private val PEAK_SCALE = 1.3f
    }
}
