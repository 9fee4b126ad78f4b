/*
 * Gives typed access to the views of one store card. inflate creates the layout and passes it to
 * bind, which casts the root and looks up every child by id. The first missing child stops the
 * binding.
 */
package com.app.tgtg.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.app.tgtg.R
import com.app.tgtg.customview.TagContainerView

/**
 * The views of layout store_view_item_view: the card container with the cover picture, store name,
 * pickup line, item info, price, distance and tags. The title block and the divider above the
 * price are hidden by default; the discover lists show them.
 */
class StoreViewItemViewBinding(
    val root: LinearLayout,
    val clContainer: ConstraintLayout,
    val cvTags: TagContainerView,
    val distance: TextView,
    val formLayout: ConstraintLayout,
    val itemInfo: TextView,
    val itemName: TextView,
    val itemPrice: TextView,
    val logo: ImageView,
    val storeName: TextView,
    val titleView: LinearLayout,
    val viewinputView: View,
) {
    fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): StoreViewItemViewBinding {
            // Inflated with attachToParent set to false, so parent only supplies the layout
            // params. Whether to attach is decided on the next line.
            val view = inflater.inflate(R.layout.store_view_item_view, parent, false)
            // If parent is null, the view stays unattached even when attachToParent is true.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): StoreViewItemViewBinding {
            // findChildViewById searches the view's descendants. A missing id throws
            // NullPointerException with the resource name instead of leaving a field null.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The arguments follow the constructor order. Each find takes its type from the
            // matching parameter, so a view of another class fails when the binding is built.
            return StoreViewItemViewBinding(
                view as LinearLayout,
                find(R.id.clContainer),
                find(R.id.cvTags),
                find(R.id.distance),
                find(R.id.formLayout),
                find(R.id.itemInfo),
                find(R.id.itemName),
                find(R.id.itemPrice),
                find(R.id.logo),
                find(R.id.storeName),
                find(R.id.titleView),
                find(R.id.viewinputView),
            )
        }
    }
}
