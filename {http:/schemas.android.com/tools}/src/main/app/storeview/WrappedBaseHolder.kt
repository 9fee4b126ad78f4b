package app.storeview

import androidx.recyclerview.widget.RecyclerView
import app.store.view.StoreSectionView

/**
 * The StoreViewCards section view is kept as base and is also this holder's itemView.
 */
class WrappedBaseHolder(val base: StoreSectionView) : RecyclerView.ViewHolder(base)
