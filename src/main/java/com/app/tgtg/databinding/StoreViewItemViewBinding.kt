package com.app.tgtg.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.app.tgtg.customview.TagContainerView
import com.app.tgtg.R

/**
 * The views of layout store_view_item_view: one item card of a store page's "More from this store"
 * grid (cover image, tags, store name, item name, pickup time, price and distance).
 */
class StoreViewItemViewBinding(
    val root: LinearLayout,
    val clContainer: ConstraintLayout,
    val logo: ImageView,
    val cvTags: TagContainerView,
    val storeName: TextView,
    val itemInfo: TextView,
    val itemName: TextView,
    val itemPrice: TextView,
    val distance: TextView,
) {
    fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): StoreViewItemViewBinding {
            val view = inflater.inflate(R.layout.store_view_item_view, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): StoreViewItemViewBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return StoreViewItemViewBinding(
                view as LinearLayout,
                find(R.id.clContainer),
                find(R.id.logo),
                find(R.id.cvTags),
                find(R.id.storeName),
                find(R.id.itemInfo),
                find(R.id.itemName),
                find(R.id.itemPrice),
                find(R.id.distance),
            )
        }
    }
}
