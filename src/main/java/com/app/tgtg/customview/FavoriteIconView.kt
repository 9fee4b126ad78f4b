package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The heart on an item card; selected while the store is a favourite. */
class FavoriteIconView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    fun setFavorite(favorite: Boolean, animate: Boolean, notify: Boolean) {
        isSelected = favorite
        if (animate) {
            animate().scaleX(1.2f).scaleY(1.2f).withEndAction { animate().scaleX(1f).scaleY(1f) }
        }
    }
}
