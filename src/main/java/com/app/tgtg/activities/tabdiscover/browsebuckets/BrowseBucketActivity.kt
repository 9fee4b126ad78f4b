package com.app.tgtg.activities.tabdiscover.browsebuckets

import android.os.Bundle
import androidx.activity.viewModels
import androidx.activity.z_2
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.badges.ComponentInjectingActivity
import app.checkout.overview.LoadingPopup
import app.dordanex.BrowseBucketHandler
import app.dordanex.ChangeFavoriteFunction
import app.dordanex.collectMargins
import app.dordanex.fetchBucket
import app.impression.ItemScope
import app.list.ListRowAdapter
import app.navigation.Navigator
import app.syvavo.BrowseItemAdapter
import app.ui.binding.BrowseBucketBinding
import app.ui2.DiscountLabelMapper
import app.ui2.ImpressionHelper
import browse.BrowseBucketCache
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import kotlinx.coroutines.launch

/**
 * One discover bucket ("see all") on its own screen. Started with FILLER_TYPE the bucket is fetched
 * again; without one it is the bucket the caller left in [BrowseBucketCache]. DISPLAY_TYPE and TITLE
 * are shown until the bucket arrives. Items open the item screen; hearts toggle the favourite.
 */
class BrowseBucketActivity : ComponentInjectingActivity(25) {

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }

    lateinit var impressionHelper: ImpressionHelper

    lateinit var discountLabelMapper: DiscountLabelMapper

    val viewModelLazy: Lazy<BrowseBucketViewModel> = viewModels<BrowseBucketViewModel>()

    lateinit var binding: BrowseBucketBinding

    /** Created on the first loading state and reused after that. */
    var loadingPopup: LoadingPopup? = null

    var bucket: DiscoverBucket? = null

    var displayType: String? = null

    var fillerType: String? = null

    /** Where the screen was opened from, passed on to the item screen. */
    var openedFrom: String? = null

    /** The bucket's id in impressions and item links: its filler type. */
    val bucketId: String?
        get() = fillerType ?: bucket?.fillerType

    /** The system bar insets; the list keeps clear of the navigation bar. */
    val marginsFlow
        get() = insetsFlow

    val adapter = ListRowAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BrowseBucketBinding.inflate(layoutInflater).also { setContentView(it.root) }
        onBackPressedDispatcher.addCallback(this, z_2(26, this))

        fillerType = intent.getStringExtra("FILLER_TYPE")
        displayType = intent.getStringExtra("DISPLAY_TYPE")
        openedFrom = intent.getStringExtra("openedFrom")
        binding.title.text = intent.getStringExtra("TITLE")
        binding.backButton.setOnClickListener { BrowseBucketHandler(this, 5).invoke(it) }

        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        adapter.onRowClick = { row -> (row as? BrowseItemAdapter)?.item?.let { openItem(it.information.itemId) } }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) trackImpressions()
            }
        })
        lifecycleScope.launch { collectMargins(this@BrowseBucketActivity) }

        val viewModel = viewModelLazy.value
        viewModel.bucketLiveData.observe(this) { BrowseBucketHandler(this, 1).invoke(it) }
        viewModel.loadingLiveData.observe(this) { BrowseBucketHandler(this, 2).invoke(it) }
        // A toggled heart redraws the rows, which read the items' favourite flags.
        lifecycleScope.launch {
            for (favorite in viewModel.favoriteLiveData) adapter.notifyDataSetChanged()
        }

        val fillerType = fillerType
        if (fillerType != null) {
            viewModel.fillerTypeValue = fillerType
            viewModel.loadingLiveData.value = true
            lifecycleScope.launch { fetchBucket(viewModel) }
        } else {
            BrowseBucketCache.take()?.let { BrowseBucketHandler(this, 1).invoke(it) }
        }
    }

    /** Shows [bucket]: its title and one row per item. */
    fun showBucket() {
        val bucket = bucket ?: return
        (bucket.bucketTitle ?: bucket.title)?.let { binding.title.text = it }
        val changeFavorite = ChangeFavoriteFunction(this)
        val rows = bucket.items.orEmpty().map { item ->
            BrowseItemAdapter(item, { changeFavorite(item) }, discountLabelMapper)
        }
        adapter.submitRows(rows)
        binding.recyclerView.post { trackImpressions() }
    }

    private fun openItem(itemId: String) {
        Navigator.openItemView(
            hostActivity = this,
            itemId = itemId,
            enterFrom = "Screen_Discover_Bucket",
            displayType = displayType,
            openedFrom = openedFrom ?: "DISCOVER",
            fillerType = bucketId,
        )
    }

    /** Reports the items now on screen that were not reported yet. */
    private fun trackImpressions() {
        val items = bucket?.items ?: return
        val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager ?: return
        impressionHelper.trackImpressions(items, layoutManager, ItemScope.DISCOVER, bucketId, 0) {
            BrowseBucketHandler(this, 0).invoke(it)
        }
    }
}
