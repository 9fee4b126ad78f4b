/*
 * Displays one store badge built from StoreBadgeData: an icon, a label and a title whose format
 * string is filled with the badge's value. The constructor inflates the layout, adds it as a child
 * and hands it to bindViews. bindViews checks that the three views exist and then sets them
 * through its local references.
 */
package app.checkout.overview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import badges.StoreBadgeData
import app.ui.binding.CardInfoBinding
import com.app.tgtg.R
import java.text.NumberFormat

class StoreBadgeView : LinearLayout {

    constructor(context: Context, badgeInfo: StoreBadgeData) : super(context) {
        // Inflate the layout
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.store_badge_layout, this, false)
        // The child is added before binding, so the views are already in this layout when they are
        // filled.
        addView(rootView)
        bindViews(rootView, context, badgeInfo)
    }

    private fun bindViews(rootView: View, context: Context, storeBadge: StoreBadgeData) {
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // Each lookup throws with the view's resource name if the layout lacks it.
        val imBadgeIcon = qj.b_2.P(rootView, R.id.imBadgeIcon) as ImageView?
            ?: throw missingView(R.id.imBadgeIcon)
        val tvBadgeLabel = qj.b_2.P(rootView, R.id.tvBadgeLabel) as TextView?
            ?: throw missingView(R.id.tvBadgeLabel)
        val tvCategoryTitle = qj.b_2.P(rootView, R.id.tvCategoryTitle) as TextView?
            ?: throw missingView(R.id.tvCategoryTitle)
        CardInfoBinding(rootView as ConstraintLayout, imBadgeIcon, tvBadgeLabel, tvCategoryTitle, 1)

        imBadgeIcon.setImageResource(storeBadge.iconRes)
        tvBadgeLabel.text = storeBadge.label(context)

        // The title resource is a format string. The value is formatted with the default locale's
        // number grouping and "+" is appended, so 1234 becomes "1,234+" in an English locale and
        // fills the first placeholder.
        val format = resources.getString(storeBadge.title)
        tvCategoryTitle.text = String.format(
            format,
            *arrayOf<Any>(NumberFormat.getInstance().format(storeBadge.value) + "+")
        )
    }

}
