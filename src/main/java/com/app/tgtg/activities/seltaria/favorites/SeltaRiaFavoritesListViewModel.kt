package com.app.tgtg.activities.seltaria.favorites

import androidx.lifecycle.ViewModel
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.response.BasicItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.data2.DiscoverRepository

/**
 * A null items list means nothing has loaded yet, as distinct from an empty result.
 */
class SeltaRiaFavoritesListViewModel(val itemRepository: DiscoverRepository) : ViewModel() {
    val pageSize = 50

    val mutableItems: MutableStateFlow<List<BasicItem>?> = MutableStateFlow(null)
    val items: MutableStateFlow<List<BasicItem>?> = mutableItems
    /** The favourite flash sales bucket last loaded, whose title and icon head the list. */
    val bucket: MutableStateFlow<DiscoverBucket?> = MutableStateFlow(null)
    /** The shown favourite flash sales (the same flow as [items]). */
    val favorites: StateFlow<List<BasicItem>?> get() = items
    val mutableError: MutableStateFlow<String?> = MutableStateFlow(null)
    val error: StateFlow<String?> = mutableError
    /**
     * Starts true so the loading popup stays until the first fetch finishes.
     */
    val mutableLoading = MutableStateFlow(true)
    val loading: StateFlow<Boolean> = mutableLoading
    /**
     * The list activity reacts only to whether this is null or non-null.
     */
    val mutableSelection: MutableStateFlow<Any?> = MutableStateFlow(null)
    val selection: StateFlow<Any?> = mutableSelection
}
