package com.app.tgtg.activities.storeview

import android.os.Bundle
import androidx.activity.viewModels
import androidx.activity.z_2
import androidx.lifecycle.lifecycleScope
import app.badges.ComponentInjectingActivity
import app.checkout.overview.LoadingPopup
import app.store.view.StoreDescriptionView
import app.store.view.StoreSectionView
import app.storeview.StoreViewActivityTask
import app.storeview.StoreViewAdapter
import app.storeview.StoreViewHandler
import app.ui.binding.StoreViewBinding
import kotlinx.coroutines.launch

/**
 * A store (extras store_id or store, displayType, fillerType, from_deeplink): the toolbar shows
 * its logo, name, branch and distance; below it the sections (about the store, flash sales, other
 * items, address). While the store loads a popup shows; if it cannot be loaded the screen closes.
 */
class StoreViewActivity : ComponentInjectingActivity(24) {

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }

    val viewModel by viewModels<StoreViewModel>()

    lateinit var binding: StoreViewBinding

    var loadingPopup: LoadingPopup? = null

    var isLoading = false

    /** The sections in display order, made when the store arrives. */
    var modules: List<Any> = emptyList()

    var adapter: StoreViewAdapter? = null

    /** The store's description, badges and map, shown above the address. */
    var infoModule: StoreSectionView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StoreViewBinding.inflate(layoutInflater).also { setContentView(it.root) }
        infoModule = StoreDescriptionView(this, savedInstanceState)
        onBackPressedDispatcher.addCallback(this, z_2(25, this))
        binding.ibBack.setOnClickListener { StoreViewHandler(this, 0).invoke(it) }
        lifecycleScope.launch { StoreViewActivityTask(this@StoreViewActivity).run() }

        // The store's own name is known at once when it was passed along.
        viewModel.storeInformation?.let { binding.storeName.text = it.storeName }

        viewModel.store.observe(this) { StoreViewHandler(this, 2).invoke(it) }
        viewModel.storeState.observe(this) { StoreViewHandler(this, 3).invoke(it) }
        viewModel.storeFlag.observe(this) { StoreViewHandler(this, 4).invoke(it) }

        if (viewModel.store.value == null) {
            isLoading = true
            val popup = LoadingPopup(this).also { loadingPopup = it }
            // The popup needs the window, which is attached once the view is laid out.
            binding.root.post { if (isLoading && !isFinishing) popup.showAt(binding.root) }
        }
    }

    override fun onDestroy() {
        loadingPopup?.dismiss()
        super.onDestroy()
    }
}
