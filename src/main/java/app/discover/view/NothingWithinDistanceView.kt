/*
 * Fills a card from a NothingWithinDistanceRow with a title, a subtitle and an optional spacer
 * text. Init inflates the layout and gives the card full width and content height.
 */
package app.discover.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.f1_2
import app.ui.binding.NothingWithinDistanceBinding
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import com.app.tgtg.activities.tabdiscover.model.buckets.NothingWithinDistanceRow
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

class NothingWithinDistanceView(context: Context) :
        BucketView(context) {

    private lateinit var bucket: DiscoverBucket
    var binding: NothingWithinDistanceBinding

    override fun setDiscoverRow(discoverRow: DiscoverRow) {
        // Rows of other types are ignored, and the view keeps its previous content.
        if (discoverRow !is NothingWithinDistanceRow) return
        bucket = discoverRow.bucket
        binding.titleTv.text = bucket.title
        binding.subtitleTv.text = bucket.subtext

        // A null or empty spacer hides the text, and INVISIBLE rather than GONE keeps its space,
        // so the card's height stays the same either way.
        if (bucket.spacer.isNullOrEmpty()) {
            binding.spacerTv.visibility = View.INVISIBLE;
        } else {
            binding.spacerTv.text = bucket.spacer
            // Both branches set visibility, so rebinding with a spacer after an empty one shows
            // the text again.
            binding.spacerTv.visibility = View.VISIBLE
        }
    }

    init {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.discover_nothing_within_distance_view, this, true
        )

        layoutParams = f1_2(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }
}
