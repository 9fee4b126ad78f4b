/*
 * Shows a delivery card from a DeliveryRow. The bucket's title, subtext and button label fill the
 * layout, an optional spacer text shows or hides its section, and the button gets a click
 * dispatcher.
 */
package app.discover.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DiscoverDeliveryCardBinding
import app.util.setClickListener
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.DeliveryRow
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import favorites.ActionDispatcher

class DeliveryCardView(context: Context) : BucketView(context) {

    companion object {
        const val VIEW_TYPE = 0
    }

    private val binding: DiscoverDeliveryCardBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.discover_delivery_card,
        this,
        true
    )

    private lateinit var bucket: DiscoverBucket

    init {
        layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun setDiscoverRow(discoverRow: DiscoverRow) {

        // Other row types are ignored, keeping whatever this card last showed.
        if (discoverRow !is DeliveryRow) return

        // This local shadows the field of the same name; both refer to the row's bucket after the
        // next line.
        val bucket = discoverRow.bucket
        this.bucket = bucket

        binding.titleText.text = bucket.title
        binding.subtextText.text = bucket.subtext
        binding.toDeliveryBtn.text = bucket.button

        //set spacer if available
        if (bucket.spacer != null) {
            // Made visible here; hidden, with the spacer text cleared, when the bucket has no spacer.
            binding.bagsWithinTitle.visibility = View.VISIBLE
            binding.spacerText.text = bucket.spacer
        } else {
            binding.bagsWithinTitle.visibility = View.GONE
            binding.spacerText.text = null
        }

        // A new ActionDispatcher with code 22 is set on the button on each bind.
        binding.toDeliveryBtn.setClickListener(ActionDispatcher(22,this))
    }
}
