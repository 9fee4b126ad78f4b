package itemrows

import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.customview.FavoriteIconView

/** Holder of an item row; the heart flips at once when tapped. */
class ItemRowViewHolder(
    view: android.view.View,
    val favoriteIcon: FavoriteIconView,
) : RecyclerView.ViewHolder(view)
