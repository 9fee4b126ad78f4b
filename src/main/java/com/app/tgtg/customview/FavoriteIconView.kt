package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.app.tgtg.R

/**
 * The heart on item cards and the item screen: filled while the item is a favourite, outlined
 * otherwise. A change can pop the heart and be announced to accessibility services.
 */
class FavoriteIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    var isFavorite = false
        private set

    init {
        setImageResource(R.drawable.favorite_icon_outline)
    }

    /**
     * Shows [favorite]. With [animate] the heart pops (scales up and back); with [announce] the
     * new state is read out by accessibility services.
     */
    fun setFavorite(favorite: Boolean, animate: Boolean, announce: Boolean) {
        val changed = favorite != isFavorite
        isFavorite = favorite
        setImageResource(if (favorite) R.drawable.gfx_heart_icon_small else R.drawable.favorite_icon_outline)
        contentDescription = context.getString(
            if (favorite) R.string.favorite_icon_remove else R.string.favorite_icon_add
        )
        if (animate && changed) {
            animate().cancel()
            scaleX = 1f
            scaleY = 1f
            animate().scaleX(POP_SCALE).scaleY(POP_SCALE).setDuration(POP_MILLIS)
                .withEndAction { animate().scaleX(1f).scaleY(1f).setDuration(POP_MILLIS) }
        }
        if (announce && changed) {
            announceForAccessibility(
                context.getString(if (favorite) R.string.favorite_icon_added else R.string.favorite_icon_removed)
            )
        }
    }

    fun setFavoriteState(favorite: Boolean, animate: Boolean, announce: Boolean) =
        setFavorite(favorite, animate, announce)

    fun setState(favorite: Boolean, animate: Boolean, announce: Boolean) =
        setFavorite(favorite, animate, announce)

    companion object {
        /** The style the cards draw the heart in (the default, outlined when not a favourite). */
        const val STYLE = 0

        private const val POP_SCALE = 1.3f
        private const val POP_MILLIS = 120L
    }
}
