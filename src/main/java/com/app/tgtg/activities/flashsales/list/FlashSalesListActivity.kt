package com.app.tgtg.activities.flashsales.list

import android.os.Bundle
import androidx.activity.viewModels
import androidx.activity.z_2
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.badges.ComponentInjectingActivity
import app.checkout.overview.LoadingPopup
import app.dordanex.fetchBucket
import app.impression.ItemScope
import app.callbacks.SeltaRiaListHandler
import app.discover2.LocationPickerHostFragment
import app.discover2.SeltaRiaAdapter
import app.navigation.Navigator
import app.ui.binding.FlashSalesListBinding
import app.ui2.ImpressionHelper
import com.app.tgtg.R
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketViewModel
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import kotlinx.coroutines.launch
import util.ViewUtils

/**
 * The flash sales of one bucket ("see all" on a flash sales bucket, or a flash sales link). The
 * bucket of FILLER_TYPE is fetched; TITLE is shown until it arrives. A sale opens its item screen,
 * its heart toggles the favourite. Without a filler type, or when the fetch fails, the screen
 * closes (to the main screen when it is the task's root).
 */
class FlashSalesListActivity : ComponentInjectingActivity(6) {

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }

    lateinit var impressionHelper: ImpressionHelper

    val viewModelLazy: Lazy<BrowseBucketViewModel> = viewModels<BrowseBucketViewModel>()

    /** The same view model, under the name the favourite toggle reads it by. */
    val vmd: Lazy<BrowseBucketViewModel>
        get() = viewModelLazy

    lateinit var binding: FlashSalesListBinding

    var bucket: DiscoverBucket? = null

    var loadingPopup: LoadingPopup? = null

    val adapter = SeltaRiaAdapter(LocationPickerHostFragment.Loading)

    /** Set when the list had no laid-out rows yet; impressions are counted after the next layout. */
    var shouldRunOnLayout = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FlashSalesListBinding.inflate(layoutInflater).also { setContentView(it.root) }
        ViewUtils.setStatusBarColor(window, this, R.color.beige_10, true)
        setupContentInsets()
        onBackPressedDispatcher.addCallback(this, z_2(8, this))

        binding.tvHeaderTitle.text = intent.getStringExtra("TITLE")
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // The bucket, the loading state and a failed load go through SeltaRiaListHandler's kinds 1, 2 and 3.
        val viewModel = viewModelLazy.value
        viewModel.bucketLiveData.observe(this) { SeltaRiaListHandler(1, this).invoke(it) }
        viewModel.loadingLiveData.observe(this) { SeltaRiaListHandler(2, this).invoke(it) }
        // A toggled heart redraws the rows, which read the items' favourite flags.
        lifecycleScope.launch {
            for (favorite in viewModel.favoriteLiveData) adapter.notifyDataSetChanged()
        }

        val fillerType = intent.getStringExtra("FILLER_TYPE")
        if (fillerType.isNullOrEmpty()) {
            SeltaRiaListHandler(3, this).invoke(false)
        } else {
            viewModel.fillerTypeValue = fillerType
            viewModel.loadingLiveData.value = true
            lifecycleScope.launch {
                fetchBucket(viewModel)
                // A fetch that brought no bucket leaves nothing to show.
                if (viewModel.bucketLiveData.value == null) SeltaRiaListHandler(3, this@FlashSalesListActivity).invoke(false)
            }
        }
    }

    /** The list has rows on screen: the visible sales count as seen. */
    fun onRecyclerLaidOut() = trackImpressions()

    /** A tapped flash sale opens its item screen (androidx.core.app.h_2 kind 5). */
    fun openItem(item: SeltaRiaItem) {
        Navigator.openItemView(
            itemActivityClass = SeltaRiaItemActivity::class.java,
            hostActivity = this,
            itemId = item.information.itemId,
            enterFrom = "Screen_Flash_Sales_List",
            displayType = bucket?.displayType,
            fillerType = bucket?.fillerType,
        )
    }

    /** Counts the flash sales on screen as seen (also when a scroll comes to rest: androidx.recyclerview.widget.t_2 kind 1). */
    fun trackImpressions() {
        val items = bucket?.items?.filterIsInstance<SeltaRiaItem>() ?: return
        val layoutManager = binding.rvSeltaRiaList.layoutManager as? LinearLayoutManager ?: return
        impressionHelper.trackImpressions(items, layoutManager, ItemScope.DISCOVER, bucket?.fillerType, 0) {
            viewModelLazy.value.impressionTracker.trackImpression(it)
        }
    }
}
