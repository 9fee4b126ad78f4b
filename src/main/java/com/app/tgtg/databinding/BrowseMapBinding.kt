package com.app.tgtg.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.browse.map.JalriLinOverlay

/**
 * The views of layout browse_map: the map container with its radius overlay, the card list with
 * the back-to-marker button, and the error card.
 */
class BrowseMapBinding(
    val root: FrameLayout,
    val backToMarkerBtn: ImageButton,
    val browseOverlay: JalriLinOverlay,
    val errorActionBtn: Button,
    val errorMessage: TextView,
    val errorTitle: TextView,
    val errorView: LinearLayout,
    val itemList: RecyclerView,
    val jalriLinViewContainer: FrameLayout,
    val locationLayout: LinearLayout,
    val useLocationBtn: Button,
) {
    fun getRoot(): View = root

    /** The button that brings the map back to the user's location (or the selected store). */
    val myLocationBtn: ImageButton get() = root.findViewById(R.id.myLocationBtn)

    /** The card list, under the name the map's animation listener uses. */
    val recyclerView: RecyclerView get() = itemList

    /** The map's content under the overlays (the map container), which the animation listener fades. */
    val contentLayout: FrameLayout get() = jalriLinViewContainer

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BrowseMapBinding {
            val view = inflater.inflate(R.layout.browse_map, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): BrowseMapBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return BrowseMapBinding(
                view as FrameLayout,
                find(R.id.backToMarkerBtn),
                find(R.id.browseOverlay),
                find(R.id.errorActionBtn),
                find(R.id.errorMessage),
                find(R.id.errorTitle),
                find(R.id.errorView),
                find(R.id.itemList),
                find(R.id.jalriLinViewContainer),
                find(R.id.locationLayout),
                find(R.id.useLocationBtn),
            )
        }
    }
}
