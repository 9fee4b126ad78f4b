/*
 * Inflates the flash sales logo layout from a LayoutInflater, an optional parent and an attach
 * flag, and returns the layout's view binding.
 */
package app.invitation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.tgtg.R
import com.app.tgtg.databinding.LayoutFlashSalesLogoBinding
import functions.ComposedFunction

/**
 * Layout inflater for the flash sales logo.
 * Returns LayoutFlashSalesLogoBinding instances.
 */
object SeltaRiaLogoInflater : ComposedFunction {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val inflater = p1 as LayoutInflater
        val viewGroup = p2 as ViewGroup?
        val attachToParent = p3 as Boolean
        // Inflating with attachToRoot false still uses the parent for layout parameters. Attaching
        // is then done by hand, so a true flag needs a non-null parent, or the !! throws.
        val view = inflater.inflate(R.layout.layout_flash_sales_logo, viewGroup, false)
        if (attachToParent) {
            viewGroup!!.addView(view)
        }
        return LayoutFlashSalesLogoBinding.bind(view)
    }
}
