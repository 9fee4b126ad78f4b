/*
 * Inflates the store address layout into this module view and binds it. Before building an
 * ItemAddressBinding, init checks in order that each required child view exists. missingId is
 * moved to each id before its lookup, so the first absent view ends the run block with null and is
 * named in the thrown NullPointerException. The border, icons and info fields are checked but not
 * kept.
 */
package com.app.tgtg.activities.itemview.modules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.tgtg.R
import databinding.ItemAddressBinding
import helpers.AndroidUtils
import itemmodule.ItemModuleView

class ItemAddressModuleView(context: Context, attrs: AttributeSet?) :
    ItemModuleView(context, attrs) {

    var binding: ItemAddressBinding

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_view_address, this, false)
        addView(view)
        // Every required child view is looked up; the first missing one is reported by its id
        var missingId = R.id.border
        val inflatedBinding = run bind@{
            AndroidUtils.findChildViewById(view, R.id.border) ?: return@bind null
            missingId = R.id.iconChevron
            AndroidUtils.findChildViewById(view, R.id.iconChevron) as ImageView?
                ?: return@bind null
            missingId = R.id.iconPin
            AndroidUtils.findChildViewById(view, R.id.iconPin) as ImageView?
                ?: return@bind null
            missingId = R.id.infoFields
            AndroidUtils.findChildViewById(view, R.id.infoFields) as LinearLayout?
                ?: return@bind null
            // A root of any other type than RelativeLayout throws a ClassCastException here
            // instead of the missing-view message.
            val rootLayout = view as RelativeLayout
            missingId = R.id.storeAdress
            val storeAddress =
                AndroidUtils.findChildViewById(view, R.id.storeAdress) as TextView?
                    ?: return@bind null
            missingId = R.id.storeInfoLayout
            val storeInfoLayout =
                AndroidUtils.findChildViewById(view, R.id.storeInfoLayout) as RelativeLayout?
                    ?: return@bind null
            // Only the root, the store address text and the store info layout are kept in the
            // binding.
            ItemAddressBinding(rootLayout, storeAddress, storeInfoLayout)
        }
        if (inflatedBinding == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = inflatedBinding
    }
}
