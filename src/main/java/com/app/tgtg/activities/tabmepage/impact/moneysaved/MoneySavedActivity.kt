package com.app.tgtg.activities.tabmepage.impact.moneysaved

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.badges.ComponentInjectingActivity
import app.checkout.overview.LoadingPopup
import app.error.DiscoverError
import app.ui.ItemClickListener
import app.ui.MoneySavedAdapter
import app.ui.MoneySavedClickListener
import app.ui.MoneySavedLoader
import app.ui.MoneySavedResultHandler
import app.ui.NavigationBackCallback
import app.ui.binding.MoneySavedBinding
import app.ui2.PickupIntervalFormatter
import kotlinx.coroutines.launch

/**
 * The money saved screen of the Me page: the all-time total at the top and, below it, one page per
 * month (bags, their worth, what was paid and saved) with previous/next buttons. The list loads on
 * open; a failure shows the error view. The bottom button leads to Discover to find more bags.
 */
class MoneySavedActivity : ComponentInjectingActivity(29), ItemClickListener {

    val viewModel by viewModels<MoneySavedViewModel>()

    lateinit var binding: MoneySavedBinding

    val adapter = MoneySavedAdapter(this)

    /** The loading overlay, created on first use. */
    private val loadingDelegate = lazy { LoadingPopup(this) }
    val loadingDialog: LoadingPopup by loadingDelegate

    /** Index of the month the list shows. */
    var currentMonth = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MoneySavedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, NavigationBackCallback(0, this))
        binding.backButton.setOnClickListener(MoneySavedClickListener(this, 0))
        binding.button.setOnClickListener(MoneySavedClickListener(this, 1))

        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
        // A swipe ends on a page: the month label follows it, as the page buttons do.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                if (position != RecyclerView.NO_POSITION && position != currentMonth) setCurrentMonth(position)
            }
        })

        val onData = MoneySavedResultHandler(this, 0)
        val onLoading = MoneySavedResultHandler(this, 1)
        val onError = MoneySavedResultHandler(this, 2)
        // Each result is handled once, so a recreated screen does not apply the same one again.
        viewModel.moneySavedData.observe(this) { holder ->
            if (!holder.dirty) {
                holder.dirty = true
                onData(holder.payload)
            }
        }
        viewModel.isLoading.observe(this) { loading -> onLoading(loading) }
        viewModel.error.observe(this) { holder ->
            if (!holder.dirty) {
                holder.dirty = true
                (holder.payload as? DiscoverError)?.let(onError)
            }
        }

        load()
    }

    /** Loads the totals; the loading overlay shows until the answer (or the failure) arrives. */
    fun load() {
        viewModel.isLoading.value = true
        lifecycleScope.launch { MoneySavedLoader(viewModel).load() }
    }

    /** Shows the month at [index] of the list as the current one. */
    fun setCurrentMonth(index: Int) {
        val month = adapter.items.getOrNull(index) ?: return
        currentMonth = index
        binding.header.month.text = PickupIntervalFormatter.formatMonthYear(month.month, month.year)
    }

    override fun onDestroy() {
        // The overlay is a window of its own: it must not outlive the activity.
        if (loadingDelegate.isInitialized() && loadingDialog.isShowing) loadingDialog.hide()
        super.onDestroy()
    }
}
