/*
 * Holds the views of the nearby-stores module and gives three of them second names; each alias
 * getter returns the same view as its constructor field.
 */
package bindings

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** Views of the item screen's nearby-stores module (layout item_view_nearby_exp). */
class NearByStoresBinding(
    val root: ConstraintLayout,
    val closeNearByImageView: AppCompatImageView,
    val rvStoreList: RecyclerView,
    val subTitleTextView: AppCompatTextView,
    val title: AppCompatTextView,
) {
    /**
     * The same list as rvStoreList.
     */
    val rvNearbyStores: RecyclerView
        get() = rvStoreList

    /**
     * The same view as title.
     */
    val tvNearbyTitle: AppCompatTextView
        get() = title

    /**
     * The same view as subTitleTextView.
     */
    val tvNearbySubtitle: AppCompatTextView
        get() = subTitleTextView
}
