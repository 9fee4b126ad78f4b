package com.app.tgtg.activities.tabmepage.settings.hiddenstores

import androidx.lifecycle.ViewModel
import androidx.lifecycle.j0_2
import androidx.lifecycle.viewModelScope
import app.data2.DiscoverRepository
import app.data2.UserRepository
import app.util.ValueHolder
import com.app.tgtg.model.remote.discover.request.BucketFillerType
import com.app.tgtg.model.remote.discover.request.SingleBucketPaging
import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.coroutines.launch

/**
 * Backs the hidden stores screen; stores are unhidden through discoverRepository.
 */
class HiddenStoresViewModel(
    val discoverRepository: DiscoverRepository,
    val userRepository: UserRepository,
) : ViewModel() {

    /** The list mode the toolbar action switches between: 0 or 1. Created on first access. */
    val toggleState = lazy { j0_2<Int>() }

    /** The items of the hidden stores the user unlocked, set by [refresh]; empty when they can't be loaded. */
    val hiddenStores = j0_2<List<BasicItem>>()

    /** An accepted code, as a one-shot event. */
    val unlockedStore = j0_2<ValueHolder>()

    /** A refused code, as a one-shot event. */
    val unlockFailed = j0_2<ValueHolder>()

    /** Loads the items of the unlocked hidden stores, the backend's HIDDEN_STORES bucket. */
    fun refresh() {
        viewModelScope.launch {
            val result = discoverRepository.fetchBucketWithLocation(
                BucketFillerType(HIDDEN_STORES),
                SingleBucketPaging(0, PAGE_SIZE),
            )
            hiddenStores.l(result.getOrNull()?.bucket?.items.orEmpty())
        }
    }

    companion object {
        const val HIDDEN_STORES = "HIDDEN_STORES"
        const val PAGE_SIZE = 50
    }
}
