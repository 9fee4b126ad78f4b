package com.app.tgtg.activities.flashsales.list

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.activity.z_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.badges.ComponentInjectingActivity
import app.checkout.overview.LoadingPopup
import app.dordanex.ToggleFavoriteCoroutine
import app.dordanex.fetchBucket
import app.impression.ItemScope
import app.list.ListRowAdapter
import app.navigation.Navigator
import app.ui.binding.FlashSalesListBinding
import app.ui2.ImpressionHelper
import app.ui2.MainActivityNavigator
import app.util.ViewExtensions
import com.app.tgtg.R
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketViewModel
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import kotlinx.coroutines.launch
import listitems.FlashSalesListItem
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

    val adapter = ListRowAdapter()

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

        val layoutManager = LinearLayoutManager(this)
        binding.rvSeltaRiaList.layoutManager = layoutManager
        binding.rvSeltaRiaList.adapter = adapter
        binding.rvSeltaRiaList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) trackImpressions()
            }
        })
        binding.rvSeltaRiaList.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (shouldRunOnLayout && layoutManager.findFirstVisibleItemPosition() > -1) {
                shouldRunOnLayout = false
                onRecyclerLaidOut()
            }
        }

        val viewModel = viewModelLazy.value
        viewModel.bucketLiveData.observe(this) { it?.let { showBucket(it) } }
        viewModel.loadingLiveData.observe(this) { isLoading -> isLoading?.let { showLoading(it) } }
        // A toggled heart redraws the rows, which read the items' favourite flags.
        lifecycleScope.launch {
            for (favorite in viewModel.favoriteLiveData) adapter.notifyDataSetChanged()
        }

        val fillerType = intent.getStringExtra("FILLER_TYPE")
        if (fillerType.isNullOrEmpty()) {
            close(false)
        } else {
            viewModel.fillerTypeValue = fillerType
            viewModel.loadingLiveData.value = true
            lifecycleScope.launch {
                fetchBucket(viewModel)
                // A fetch that brought no bucket leaves nothing to show.
                if (viewModel.bucketLiveData.value == null) close(false)
            }
        }
    }

    /** Shows the bucket: title, icon and one row per flash sale. */
    fun showBucket(bucket: DiscoverBucket) {
        this.bucket = bucket
        binding.tvHeaderTitle.text = bucket.title ?: bucket.bucketTitle
        val iconUrl = bucket.iconUrl
        if (!iconUrl.isNullOrEmpty()) {
            ViewExtensions.setVisible(binding.ivToolbarIcon, true)
            ViewUtils.loadImage(iconUrl, binding.ivToolbarIcon)
        }
        val rows = bucket.items.orEmpty().filterIsInstance<SeltaRiaItem>().map { item ->
            FlashSalesListItem(item, { openItem(item) }, { toggleFavorite(it) })
        }
        adapter.submitRows(rows)
        // Each new list is counted afresh.
        impressionHelper.impressions.clear()
        if ((binding.rvSeltaRiaList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > -1) {
            onRecyclerLaidOut()
        } else {
            shouldRunOnLayout = true
        }
    }

    /** The list has rows on screen: the visible sales count as seen. */
    fun onRecyclerLaidOut() = trackImpressions()

    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            val popup = loadingPopup ?: LoadingPopup(this).also { loadingPopup = it }
            popup.showAt(binding.container)
        } else {
            loadingPopup?.hide()
        }
    }

    private fun openItem(item: SeltaRiaItem) {
        Navigator.openItemView(
            itemActivityClass = SeltaRiaItemActivity::class.java,
            hostActivity = this,
            itemId = item.information.itemId,
            enterFrom = "Screen_Flash_Sales_List",
            displayType = bucket?.displayType,
            fillerType = bucket?.fillerType,
        )
    }

    private fun toggleFavorite(item: SeltaRiaItem) {
        val viewModel = vmd.value
        viewModel.viewModelScope.launch { ToggleFavoriteCoroutine(viewModel, item).invoke(this) }
    }

    /** Leaves the screen, telling the user first when loading failed. */
    private fun close(success: Boolean) {
        if (!success) {
            Toast.makeText(this, getString(R.string.item_view_error_on_load_store), Toast.LENGTH_SHORT).show()
        }
        if (isFinishing) return
        if (isTaskRoot) {
            MainActivityNavigator(this).also { it.setFromWidget(false) }.start()
        } else {
            finish()
        }
    }

    private fun trackImpressions() {
        val items = bucket?.items?.filterIsInstance<SeltaRiaItem>() ?: return
        val layoutManager = binding.rvSeltaRiaList.layoutManager as? LinearLayoutManager ?: return
        impressionHelper.trackImpressions(items, layoutManager, ItemScope.DISCOVER, bucket?.fillerType, 0) {
            viewModelLazy.value.impressionTracker.trackImpression(it)
        }
    }
}
