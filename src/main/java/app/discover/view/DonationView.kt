/*
 * Shows a donation bucket. It inflates its layout through data binding into itself, fills the
 * title and button text from the bucket, adds horizontal margins for non-compact rows and makes
 * the whole view clickable. setDiscoverRow ignores rows that are not DiscoverBucketRow and keeps
 * whatever it showed before. Because bucket is lateinit, reading it before a DiscoverBucketRow has
 * been bound throws.
 */
package app.discover.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemActionBinding
import app.util.ViewExtensions
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverBucketRow
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import favorites.ActionDispatcher
import util.ViewUtils

class DonationView(context: Context) : BucketView(context) {
    lateinit var bucket: DiscoverBucket
    private var isCompact: Boolean = false
    var binding: ItemActionBinding

    init {
        // Attaching to this view makes the inflated layout its child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.discover_donation_view, this, true, null)
        // Full width (MATCH_PARENT) and a height that wraps its content (WRAP_CONTENT).
        layoutParams = RecyclerView.LayoutParams(-1, -2)
    }

    override fun setDiscoverRow(discoverRow: DiscoverRow) {
        if (discoverRow !is DiscoverBucketRow) {
            return
        }
        this.bucket = discoverRow.bucket
        this.isCompact = discoverRow.isCompact
        val titleView = binding.titleView
        titleView.text = this.bucket.title
        val actionButton = this.binding.actionButton
        actionButton.text = this.bucket.button
        val layoutParams = this.binding.container.layoutParams as ViewGroup.MarginLayoutParams
        // Compact rows keep the layout's own margins, and non-compact rows get 8dp on the left and
        // right.
        if (!this.isCompact) {
            layoutParams.setMargins(ViewUtils.dp(8), 0, ViewUtils.dp(8), 0)
        }
        // Assigning the params back applies the changed margins and requests a new layout.
        this.binding.container.layoutParams = layoutParams
        // The click listener is set again on each bind and is given this view.
        ViewExtensions.setClickListener(this, ActionDispatcher(23, this))
    }
}
