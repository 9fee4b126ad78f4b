/*
 * Shows one reservation alert row with an icon, a title and a description, inflating its binding
 * straight into this view. The short constructor delegates with no category and no highlight, so
 * both paths reach initViews, which fills the views once. When a category is given, the
 * description goes through setTextWithHoverAction with a colour chosen by isHighlighted. Otherwise
 * the description is plain text. A badgeIndex of 0 hides the indicator.
 */
package app.checkout.overview

import app.discover2.ActionRouter
import android.app.Activity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.ui.binding.ReservationAlertBinding
import com.app.tgtg.R
import utils.setTextWithHoverAction

class ReservationAlertView : LinearLayout {
    val activity: Activity
    var badgeIndex: Int? = null

    constructor(
        activity: FragmentActivity,
        iconRes: Int,
        title: String,
        description: String,
        badgeIndex: Int?,
    ) : this(activity, iconRes, title, description, badgeIndex, null, false)

    constructor(
        activity: FragmentActivity,
        iconRes: Int,
        title: String,
        description: String,
        badgeIndex: Int?,
        category: String?,
        isHighlighted: Boolean,
    ) : super(activity) {
        // Stored as a plain Activity, although only a FragmentActivity can be passed in.
        this.activity = activity
        this.badgeIndex = badgeIndex
        initViews(iconRes, title, description, category, isHighlighted)
    }

    private fun initViews(
        iconRes: Int,
        title: String,
        description: String,
        category: String?,
        isHighlighted: Boolean,
    ) {
        // With attachToRoot true the inflated layout becomes a child of this view here, so no
        // addView call is needed.
        val binding = ReservationAlertBinding.inflate(
            LayoutInflater.from(
                context
            ), this, true
        )

        binding.icon.setImageResource(iconRes)
        binding.title.text = title
        // Only whether a category is present matters here; its value is never passed on.
        if (category != null) {
            binding.description.setTextWithHoverAction(
                description,
                if (isHighlighted) R.color.neutral_60 else R.color.neutral_70,
                ActionRouter(9, this)
            )
        } else {
            binding.description.text = description
        }

        // Null or any non-zero index leaves the indicator as the layout defines it.
        if (badgeIndex != null && badgeIndex == 0) {
            binding.indicator.visibility = GONE
        }
    }
}
