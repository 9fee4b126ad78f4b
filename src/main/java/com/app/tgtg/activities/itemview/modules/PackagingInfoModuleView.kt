/*
 * Inflates the packaging info layout, checks that its required child views exist, and exposes the
 * ones it keeps through a PackagingInfoBinding built once in init.
 */
package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import bindings.PackagingInfoBinding
import com.app.tgtg.R
import itemmodule.ItemModuleView
import viewlookup.ViewLookup

class PackagingInfoModuleView(
    context: Context,
    attrs: AttributeSet?
) : ItemModuleView(context, attrs) {

    var binding: PackagingInfoBinding

    init {
        // Inflated unattached and then added, so the root's layout params come from this parent.
        val view = LayoutInflater.from(context).inflate(
            com.app.tgtg.R.layout.item_view_package_info,
            this,
            false
        )
        addView(view)

        // Every child view of the layout is required
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // A layout missing this id fails construction with the resource name in the exception.
        val dot = ViewLookup.findChildById(view, R.id.dot) as TextView?
            ?: missingView(R.id.dot)
        val root = view as RelativeLayout
        val packagingText = ViewLookup.findChildById(view, R.id.packagingText) as TextView?
            ?: missingView(R.id.packagingText)
        // Presence checks only; these views are not kept.
        ViewLookup.findChildById(view, R.id.title) as TextView?
            ?: missingView(R.id.title)
        ViewLookup.findChildById<android.view.View>(view, R.id.view)
            ?: missingView(R.id.view)

        // The root RelativeLayout is passed twice, as the binding's root and again as its third
        // argument.
        binding = PackagingInfoBinding(
            root,
            dot,
            root,
            packagingText
        )
    }
}
