/*
 * Shows the favourite flash sales list. onCreate inflates the layout, shows a loading popup and
 * collects the view model's flows into the adapter, the error layout and the popup. Every onResume
 * reloads the list through FavoritesBucketRefresh in the view model's scope. It sets
 * mutableLoading to true before the reload and false after, and that false value dismisses the
 * popup.
 */
package com.app.tgtg.activities.seltaria.favorites

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.activity.z_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.badges.ComponentInjectingActivity
import com.app.tgtg.R
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity
import app.ui.binding.SeltaRiaListBinding
import app.seltaria.favorites.FlashSaleAdapter
import app.seltaria.favorites.FavoritesItemClickListener
import app.seltaria.favorites.FavoritesBucketRefresh
import app.seltaria.favorites.FavoritesStoreListener
import kotlinx.coroutines.launch
import app.checkout.overview.LoadingPopup
import util.ViewUtils

class SeltaRiaFavoritesListActivity : ComponentInjectingActivity(4) {
    val viewModel3: Lazy<SeltaRiaFavoritesListViewModel> = viewModels<SeltaRiaFavoritesListViewModel>()
    private val viewModel by viewModel3
    /**
     * The popup is created on first use, which is the showAt call in onCreate.
     */
    val trackerLazy: Lazy<LoadingPopup> = lazy {
       LoadingPopup(
            this,
        )
    }
    private val cancelledRefresh by trackerLazy

    lateinit var binding: SeltaRiaListBinding
    val adapter = FlashSaleAdapter()
    private val backCallback = z_2(7, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SeltaRiaListBinding.inflate(layoutInflater).also { setContentView(it.root) }
        ViewUtils.setStatusBarColor(window, this, R.color.beige_10, true)
        setupContentInsets()
        onBackPressedDispatcher.addCallback(backCallback)
        // This needs binding to be inflated already. The popup stays up until loading emits false,
        // and since mutableLoading starts at true, that happens only once the first refresh has
        // finished.
        cancelledRefresh.showAt(binding.root)

        binding.backButton.setOnClickListener { finish() }
        // A row opens its item; its heart unmarks the favourite and takes the row out.
        adapter.onItemClick = FavoritesItemClickListener(this, 0)
        adapter.onFavoriteClick = FavoritesItemClickListener(this, 1)

        binding.recyclerView.adapter = adapter
        lifecycleScope.launch { viewModel.items.collect { items -> adapter.submitList(items) } }
        lifecycleScope.launch { viewModel.loading.collect { isLoading -> if (!isLoading) cancelledRefresh.dismiss() } }
        lifecycleScope.launch {
            viewModel.error.collect { error ->
                binding.errorLayout.visibility = if (error.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
        lifecycleScope.launch {
            // Any non-null selection redraws every row. Only a value equal to true also shows the
            // error layout, which a later null or empty error emission hides again.
            viewModel.selection.collect { selection ->
                if (selection != null) adapter.notifyDataSetChanged()
                // The bucket refresh flags a failed load here.
                if (selection == true) binding.errorLayout.visibility = View.VISIBLE
            }
        }
        lifecycleScope.launch { viewModel.bucket.collect(FavoritesStoreListener(this@SeltaRiaFavoritesListActivity, 0)) }
    }

    override fun onResume() {
        super.onResume()
        with(viewModel) {
            mutableLoading.value = true
            // The refresh is launched in the view model's scope, so it keeps running if the
            // activity is stopped or recreated in the meantime.
            viewModelScope.launch {
                // The favourite flash sales bucket: its items fill the list, a failure flags the error.
                FavoritesBucketRefresh(this@with).invoke(this)
                mutableLoading.value = false
            }
        }
    }
}
