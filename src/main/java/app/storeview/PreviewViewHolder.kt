/*
 * View holder for a favorite-card layout that keeps its adapter, an inflater and the binding,
 * whose root becomes the holder's item view.
 */
package app.storeview

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SeltaRiaFavoriteCardBinding

class PreviewViewHolder
    (
    val adapter: StorePreviewItemListAdapter,
    val layoutInflater: LayoutInflater,
    val binding: SeltaRiaFavoriteCardBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    /** The inflater for popups opened from this card. */
    val inflater: LayoutInflater get() = layoutInflater

    companion object {

        const val NO_VALUE = 0

    }
}
