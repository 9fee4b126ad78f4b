/*
 * Builds a badge row from an icon, a title and an optional description. Each constructor stores
 * its inputs in the fields and then calls bindViews, which inflates the badge layout into this
 * view, checks that the needed child views exist, wraps them in a binding and fills them. The
 * constructor that takes a description always uses the filled star icon. A badgeIndex of 0 colours
 * the title with primary_30.
 */
package app.checkout.overview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.BadgeBinding
import com.app.tgtg.R

class CategoryBadgeView : LinearLayout {
    var icon: Int? = null
    var title: String? = null
    var description: String? = null
    var badgeIndex: Int? = null
    /**
     * Assigned only inside bindViews, so reading it before construction finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BadgeBinding

    constructor(context: Context, icon: Int, title: String, badgeIndex: Int?) : super(context) {
        this.icon = icon
        this.title = title
        this.badgeIndex = badgeIndex
        // Description stays null here, so the description view keeps whatever visibility the
        // layout gives it.
        bindViews()
    }

    constructor(context: Context, title: String, description: String, badgeIndex: Int?) : super(
        context
    ) {
        this.title = title
        this.icon = R.drawable.system_icon_star_filled
        this.description = description
        this.badgeIndex = badgeIndex
        bindViews()
    }

    fun bindViews() {
        // The layout is inflated with attachToRoot false and then added by hand, so the returned
        // view is the inflated root that is later cast to LinearLayout.
        val rootView = LayoutInflater.from(context).inflate(
            R.layout.item_badge_layout,
            this, false
        )
        addView(rootView)

        // The message names the missing view by its full resource name, so a layout without one of
        // these ids fails with a readable error during construction.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val iconView = qj.b_2.P(rootView, R.id.ivBadgeIcon) as ImageView? ?: throw missingView(R.id.ivBadgeIcon)
        // llBadgeIcon is only checked for presence. No reference to it is kept in the binding.
        if (qj.b_2.P(rootView, R.id.llBadgeIcon) as LinearLayout? == null) {
            throw missingView(R.id.llBadgeIcon)
        }
        val descriptionView = qj.b_2.P(rootView, R.id.tvCategoryDescription) as TextView?
            ?: throw missingView(R.id.tvCategoryDescription)
        val titleView = qj.b_2.P(rootView, R.id.tvCategoryTitle) as TextView?
            ?: throw missingView(R.id.tvCategoryTitle)
        binding = BadgeBinding(rootView as LinearLayout, iconView, descriptionView, titleView)

        // Icon and description are set and made visible only when non-null. Otherwise their views
        // keep the layout's visibility.
        icon?.let {
            binding.icon.setImageResource(it)
            binding.icon.visibility = View.VISIBLE
        }
        binding.title.text = title

        description?.let {
            binding.description.setText(it)
            binding.description.visibility = View.VISIBLE
        }

        // This check is the same as badgeIndex == 0. A null or any other index leaves the layout's
        // title colour.
        if (badgeIndex != null && badgeIndex == 0) {
            binding.title.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.primary_30))
        }
    }
}
