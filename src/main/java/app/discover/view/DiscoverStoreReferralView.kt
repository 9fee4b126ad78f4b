/*
 * Shows a store referral card from a StoreReferralRow. The bucket's description fills the layout,
 * the row's referral code is kept for url, and the whole card is made clickable.
 */
package app.discover.view

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DiscoverStoreReferralBinding
import app.util.setClickListener
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import com.app.tgtg.activities.tabdiscover.model.buckets.StoreReferralRow
import favorites.ActionDispatcher

class DiscoverStoreReferralView(context: Context) : DiscoverRowView(context, 3) {

    companion object {
        const val VIEW_TYPE = 0
    }

    private val binding: DiscoverStoreReferralBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.discover_store_referral,
        this,
        true
    )
    /**
     * Null until a StoreReferralRow is bound; the row's value, null or not, replaces it on each
     * bind.
     */
    var referralCode: String? = null

    /** The user's store referral link the card opens ([referralCode] holds it). */
    val url: String? get() = referralCode

    init {
        layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun setDiscoverRow(discoverRow: DiscoverRow) {

        if (discoverRow !is StoreReferralRow) return

        val bucket = discoverRow.bucket
        referralCode = discoverRow.referralCode
        binding.descriptionText.text = bucket.description

        // The listener goes on the card itself rather than on a child view, so a tap anywhere on
        // it reaches the dispatcher with code 26.
        setClickListener(ActionDispatcher(26, this))
    }
}
