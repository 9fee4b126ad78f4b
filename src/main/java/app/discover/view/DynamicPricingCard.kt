/*
 * A Discover row view for dynamic pricing rows. The init block inflates the layout, binds its
 * child views by id into a DiscoverDynamicPricingCardBinding, and fails at once with the resource
 * name if a required child is missing. setDiscoverRow then fills the title and description from
 * the row's bucket and sets click listeners. The link view is shown only when an experiment
 * variant exists. experimentManager is lateinit, so it must be assigned before a DynamicPricingRow
 * is bound, or reading it throws.
 */
package app.discover.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.f1_2
import app.discover.view.HelpClickListener as DynamicPricingCardClickListener
import app.ui.binding.DiscoverDynamicPricingCardBinding
import app.ui.binding.ViewBindingRootHolder
import app.ui2.ExperimentFlag
import app.ui2.ExperimentManager
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import com.app.tgtg.activities.tabdiscover.model.buckets.DynamicPricingRow
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.google.android.material.card.MaterialCardView
import helpdesk.HelpCenterContent

class DynamicPricingCard(context: Context) : DiscoverRowView(context, 1) {

    /**
     * Assigned once in init and holds the root card, the tag holder, the close, description and
     * link views.
     */
    var binding: DiscoverDynamicPricingCardBinding

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false so the inflated card itself is returned and its ids can be looked
        // up on it; it is then added by hand.
        val view = inflater.inflate(R.layout.discover_dynamic_pricing_card, this, false)

        addView(view)
        // Bind the inflated views by hand; a missing required child is reported by its resource name
        val tagView = qj.b_2.P<View>(view, R.id.dpTagView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dpTagView))
        // The icon and label are looked up inside the tag view, not the root, because they are its
        // children.
        val animatedIcon = qj.b_2.P(tagView, R.id.dpAnimatedIcon) as LottieAnimationView?
            ?: throw NullPointerException("Missing required view with ID: " + tagView.resources.getResourceName(R.id.dpAnimatedIcon))
        // Throws ClassCastException if the tag view in the layout is not a ConstraintLayout.
        val tagLayout = tagView as ConstraintLayout
        val labelView = qj.b_2.P(tagView, R.id.tvDynamicPricingLabel) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + tagView.resources.getResourceName(R.id.tvDynamicPricingLabel))
        val tagHolder = ViewBindingRootHolder(tagLayout, animatedIcon, tagLayout, labelView, 2)
        val closeView = qj.b_2.P(view, R.id.ivClose) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivClose))
        val descriptionView = qj.b_2.P(view, R.id.tvDynamicPricingDescription) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvDynamicPricingDescription))
        val linkView = qj.b_2.P(view, R.id.tvDynamicPricingLink) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvDynamicPricingLink))
        // The root must be a MaterialCardView or this cast throws.
        binding = DiscoverDynamicPricingCardBinding(view as MaterialCardView, tagHolder, closeView, descriptionView, linkView)
        layoutParams = f1_2(-1, -2)
    }

    /**
     * Set only by setDiscoverRow when the row is a DynamicPricingRow; stays null until then.
     */
    @JvmField
    var discoverRow: DiscoverRow? = null

    /**
     * Rows of any other type are ignored, which leaves the card showing what it had before.
     */
    override fun setDiscoverRow(discoverRow: DiscoverRow) {
        if (discoverRow !is DynamicPricingRow) return

        this.discoverRow = discoverRow
        bucket = discoverRow.bucket

        (binding.tagHolder.thirdView as AppCompatTextView).text = bucket.title
        binding.descriptionView.text = bucket.description
        // Set the callback for the help button
        binding.helpButton.setOnClickListener(DynamicPricingCardClickListener(this, 0))
        // With a null variant the link view keeps whatever visibility, text and listener it
        // already had; nothing here hides it.
        if (experimentManager.getVariant(ExperimentFlag.APP_TRK_CC_HELP_CENTER_DYNAMIC_PRICE) != null) {
            binding.linkView.visibility = View.VISIBLE
            binding.linkView.text = bucket.secondaryDescription
            binding.linkView.setOnClickListener(DynamicPricingCardClickListener(this, 1))
        }
    }

    /**
     * Not read in this class; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var helpDeskConstant: HelpCenterContent
    lateinit var experimentManager: ExperimentManager
    private lateinit var bucket: DiscoverBucket
    /**
     * Null by default, and nothing in this class calls it.
     */
    var notifyCardDismissed: ((row: DiscoverRow) -> Unit)? = null
}
