/*
 * Inflates a filter button row from its layout, binds its icon and title, and fills them from the
 * filterSelectorButton styled attributes given in XML. The binding is kept so that
 * updateSelectionStyle can later swap the text, icon and background tints and the elevation
 * between the selected and unselected look.
 */
package com.app.tgtg.activities.filter

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import views.ViewBindings
import colors.ColorResolver
import com.app.tgtg.R
import databinding.FiltersButtonItemBinding
import androidx.core.widget.ImageViewCompat as ViewModelScopes
import app.di.StyleableAttrs
import androidx.core.view.ViewCompat as BackgroundTintHelper
import androidx.core.view.ViewCompat as ViewCompatHelper

class FilterSelectorButtonView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    lateinit var binding: FiltersButtonItemBinding

    init {
        // The row is inflated with attachToRoot false and then added by hand, so it becomes this
        // layout's only child, and its root is the LinearLayout cast below.
        val contentView = LayoutInflater.from(context).inflate(R.layout.filters_button_item, this, false)
        addView(contentView)
        val buttonLayout = contentView as LinearLayout

        // Required child views; a missing one fails with its resource name
        val icon = ViewBindings.findChildViewById(contentView, R.id.icon) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(contentView.resources.getResourceName(R.id.icon))
            )
        val title = ViewBindings.findChildViewById(contentView, R.id.title) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(contentView.resources.getResourceName(R.id.title))
            )
        binding = FiltersButtonItemBinding(buttonLayout, buttonLayout, icon, title)

        attrs?.let {
            context.obtainStyledAttributes(it, StyleableAttrs.filterSelectorButton, 0, 0).apply {
                binding.apply {
                    // Index 0 is the icon drawable. With no resource set, getResourceId returns
                    // the -1 default, and the icon is hidden rather than left blank.
                    val drawableId = getResourceId(0, -1)
                    if (drawableId == -1) {
                        icon.visibility = View.GONE
                    } else {
                        icon.setImageResource(drawableId)
                    }
                    title.text = getString(1)

                    // The TypedArray is recycled only after both values have been read, because it
                    // must not be read once recycled.
                    recycle()
                }
            }
        }
    }

    /**
     * Selected and unselected swap the two colours. Selected gives neutral_10 text and icon on a
     * primary_30 background with translationZ 0. Unselected gives primary_30 text and icon on
     * neutral_10, raised by 10.
     */
    fun updateSelectionStyle(isSelected: Boolean) {
        binding.apply {
            title.setTextColor(ColorResolver.getColor(context, if (isSelected) R.color.neutral_10 else R.color.primary_30))
            ViewModelScopes.setImageTintList(
                icon,
                ColorStateList.valueOf(ColorResolver.getColor(context, if (isSelected) R.color.neutral_10 else R.color.primary_30))
            )
            BackgroundTintHelper.setBackgroundTintList(
                buttonLayout,
                ColorStateList.valueOf(ColorResolver.getColor(context, if (isSelected) R.color.primary_30 else R.color.neutral_10))
            )
            ViewCompatHelper.setTranslationZ(buttonLayout, if (isSelected) 0f else 10f)
        }
    }
}
