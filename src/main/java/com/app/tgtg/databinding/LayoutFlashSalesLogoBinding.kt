/*
 * Wraps an already-inflated flash-sale logo view. bind casts the view to its FrameLayout root and
 * finds the logo image among its children, and root hands that FrameLayout back.
 */
package com.app.tgtg.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import com.app.tgtg.R

/** The views of layout layout_flash_sales_logo: a flash sale's store logo. */
class LayoutFlashSalesLogoBinding(
    val rootView: FrameLayout,
    val ivStoreLogo: ImageView,
) : m5.a_2 {
    override val root: View get() = rootView

    companion object {
        /**
         * Throws ClassCastException if the view is not a FrameLayout, and NullPointerException
         * naming the id if iv_store_logo is missing.
         */
        @JvmStatic
        fun bind(view: View): LayoutFlashSalesLogoBinding = LayoutFlashSalesLogoBinding(
            view as FrameLayout,
            ViewBindings.findChildViewById(view, R.id.iv_store_logo)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_store_logo)),
        )
    }
}
