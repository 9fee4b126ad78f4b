/*
 * Inflates the logo layout detached, adds it to parent only if attachToParent, which then requires
 * a non-null parent, and binds it.
 */
package app.ralravik

import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.tgtg.R
import com.app.tgtg.databinding.LayoutFlashSalesLogoBinding

fun inflate(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
): LayoutFlashSalesLogoBinding {
    val root = inflater.inflate(R.layout.layout_flash_sales_logo, parent, false)
    if (attachToParent) {
        parent!!.addView(root)
    }
    return LayoutFlashSalesLogoBinding.bind(root)
}
