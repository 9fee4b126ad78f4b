/*
 * Gives typed access to the title and the horizontal store list of a section of a store's other
 * items. inflate and bind follow the same path as the other bindings, with the root cast to
 * LinearLayout.
 */
package com.app.tgtg.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.app.tgtg.R

/**
 * The views of layout store_view_more_item: the section title over a horizontal list of the
 * store's other items.
 */
class StoreViewMoreItemBinding(
    val root: LinearLayout,
    val rvStoreList: RecyclerView,
    val title: TextView,
) {
    /**
     * Returns the same LinearLayout as the root property, for callers that use the function form.
     */
    fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): StoreViewMoreItemBinding {
            val view = inflater.inflate(R.layout.store_view_more_item, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): StoreViewMoreItemBinding {
            // Throws NullPointerException naming the resource when rvStoreList or title is absent
            // from the inflated view.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return StoreViewMoreItemBinding(
                view as LinearLayout,
                find(R.id.rvStoreList),
                find(R.id.title),
            )
        }
    }
}
