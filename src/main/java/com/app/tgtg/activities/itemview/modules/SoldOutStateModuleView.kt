/*
 * Inflates the sold-out item layout into this view and builds its binding by checking each
 * required child by hand. The constructor looks the children up in a fixed order and keeps the id
 * of the one being checked in missingId. If every child is found, it creates the binding and
 * returns. Otherwise it throws, naming the first missing id. onFavoriteClick holds an optional
 * callback that takes an Item.
 */
package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import views.ViewBindings
import com.app.tgtg.R
import com.app.tgtg.customview.FavoriteIconView
import com.app.tgtg.model.remote.item.response.Item
import databinding.ItemViewSoldOutStateBinding
import itemmodule.ItemModuleView as ModuleBaseView

class SoldOutStateModuleView : ModuleBaseView {
    /**
     * The constructor's only normal exit is the return right after this is assigned, so every
     * constructed instance has binding set.
     */
    lateinit var binding: ItemViewSoldOutStateBinding
    var onFavoriteClick: ((item: Item) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        // The view is inflated with attachToRoot false and then added explicitly with addView, and
        // it is later cast to RelativeLayout. A layout with a different root type fails there with
        // a ClassCastException.
        val view = inflater.inflate(R.layout.item_view_sold_out_state, this, false)
        addView(view)
        // Each required child is looked up in turn; the first missing one is reported by its resource name
        var missingId = R.id.clSoldOutFavView
        val favView = ViewBindings.findChildViewById(view, R.id.clSoldOutFavView) as ConstraintLayout?
        if (favView != null) {
            missingId = R.id.ibSoldOutFavorite
            val favoriteIcon = ViewBindings.findChildViewById(view, R.id.ibSoldOutFavorite) as FavoriteIconView?
            if (favoriteIcon != null) {
                missingId = R.id.nextSaleStartTime
                val nextSaleStartTime = ViewBindings.findChildViewById(view, R.id.nextSaleStartTime) as TextView?
                if (nextSaleStartTime != null) {
                    val root = view as RelativeLayout
                    missingId = R.id.soldOutFavMessage
                    // This child and the two below are only checked for presence and are not
                    // passed to the binding.
                    if ((ViewBindings.findChildViewById(view, R.id.soldOutFavMessage) as TextView?) != null) {
                        missingId = R.id.view
                        if (ViewBindings.findChildViewById<android.view.View>(view, R.id.view) != null) {
                            missingId = R.id.view1
                            if (ViewBindings.findChildViewById<android.view.View>(view, R.id.view1) != null) {
                                binding = ItemViewSoldOutStateBinding(root, favView, favoriteIcon, nextSaleStartTime, root)
                                return
                            }
                        }
                    }
                }
            }
        }
        // At this point missingId holds the id that failed. For example, if nextSaleStartTime is
        // absent, the message names that id, and getResourceName returns it in "package:id/entry"
        // form.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
