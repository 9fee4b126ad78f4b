package app.checkout.overview

import android.widget.ImageView
import app.animation.AnimationCallback
import com.app.tgtg.R

/**
 * Start callback of the favorite bounce: shows the filled heart for a favorite and the outline
 * otherwise, as the bounce begins.
 */
class FavoriteStateUpdater(
    private val view: ImageView,
    private val isFavorite: Boolean
) : AnimationCallback {

    override fun onAnimationEnd(animation: Any?) {
        view.setImageResource(if (isFavorite) R.drawable.gfx_heart_icon_small else R.drawable.favorite_icon_outline)
    }
}
