/*
 * Shows a banner built from the content-card layout, which is inflated straight into this
 * ConstraintLayout. Callers change it only through setters: one shows and fills the subtext, and
 * two toggle the visibility of the second logo and the badge. A hidden view is set to GONE, so it
 * also gives up its space in the layout.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ContentCardBindingBase

class AlertBanner
constructor(
    context: Context?,
    attrs: AttributeSet?
) : ConstraintLayout(context!!, attrs) {
    val binding: ContentCardBindingBase =
        ContentCardBindingBase.inflate(
            LayoutInflater.from(this.context),
            this,
            true
        )

    // This always makes the subtext visible, and nothing in this class hides it again.
    fun setSubtext(subtext: String) {
        binding.tvSubtext.apply {
            visibility = View.VISIBLE
            text = subtext
        }
    }

    fun setLogo2Visibility(isVisible: Boolean) {
        binding.ivStoreLogo2.visibility =
            if (isVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    fun setSeltaRiaVisibility(isVisible: Boolean) {
        binding.seltaRiaBadge.visibility =
            if (isVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}
