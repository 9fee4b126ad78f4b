/*
 * Inflates the rating section layout, checks that every expected child view is present, and wraps
 * the ones it uses in an ItemRatingBinding. It also keeps a list of CategoryBadgeView instances
 * that callers add with addItem. This class does not attach those instances to any view itself.
 */
package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.checkout.overview.CategoryBadgeView
import bindings.ItemRatingBinding
import com.app.tgtg.R
import itemmodule.ItemModuleView
import viewlookup.ViewLookup

class ItemRatingModuleView(
    context: Context,
    attrs: AttributeSet?
) : ItemModuleView(context, attrs) {

    /**
     * Filled only by addItem; nothing here adds these views to badgeLayout.
     */
    val items = mutableListOf<CategoryBadgeView>()
    var binding: ItemRatingBinding

    init {
        // Inflated unattached and then added, so the layout root gets params from this parent.
        val view = LayoutInflater.from(context).inflate(
            com.app.tgtg.R.layout.item_view_item_rating,
            this,
            false
        )
        addView(view)

        // Every child view of the layout is required
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val badgeLayout = ViewLookup.findChildById(view, R.id.badgeLayout) as LinearLayout?
            ?: missingView(R.id.badgeLayout)
        val explainer = ViewLookup.findChildById(view, R.id.explainer) as TextView?
            ?: missingView(R.id.explainer)
        // Presence check only; this view is not kept in the binding.
        ViewLookup.findChildById(view, R.id.llRatingExplainer) as LinearLayout?
            ?: missingView(R.id.llRatingExplainer)
        val moduleTitle = ViewLookup.findChildById(view, R.id.moduleTitle) as TextView?
            ?: missingView(R.id.moduleTitle)
        // Looked up as a plain View with a type argument, since it is not cast to a specific
        // widget.
        val overallRatingBadgeBorder = ViewLookup.findChildById<android.view.View>(view, R.id.overallRatingBadgeBorder)
            ?: missingView(R.id.overallRatingBadgeBorder)
        val overallRatingBadgeLayout =
            ViewLookup.findChildById(view, R.id.overallRatingBadgeLayout) as LinearLayout?
                ?: missingView(R.id.overallRatingBadgeLayout)
        ViewLookup.findChildById(view, R.id.ratingIcon) as ImageView?
            ?: missingView(R.id.ratingIcon)
        val ratingLayout = ViewLookup.findChildById(view, R.id.ratingLayout) as LinearLayout?
            ?: missingView(R.id.ratingLayout)
        val ratingValue = ViewLookup.findChildById(view, R.id.ratingValue) as TextView?
            ?: missingView(R.id.ratingValue)
        // Presence checks only, like the other discarded lookups.
        ViewLookup.findChildById(view, R.id.tvTop3Highlights) as TextView?
            ?: missingView(R.id.tvTop3Highlights)
        ViewLookup.findChildById<android.view.View>(view, R.id.view)
            ?: missingView(R.id.view)

        // Eight views go into the binding, and the root must be a RelativeLayout for the cast to
        // succeed.
        binding = ItemRatingBinding(
            view as RelativeLayout,
            badgeLayout,
            explainer,
            moduleTitle,
            overallRatingBadgeBorder,
            overallRatingBadgeLayout,
            ratingLayout,
            ratingValue
        )
    }

    /**
     * Appends without checking for duplicates, so adding the same view twice stores it twice.
     */
    fun addItem(item: CategoryBadgeView) {
        items.add(item)
    }
}
