package com.app.tgtg.activities.seltaria.favorites

import androidx.lifecycle.ViewModel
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
    val items: StateFlow<List<BasicItem>?> = mutableItems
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
    val mutableSelection: MutableStateFlow<Triple<Int, Int, Boolean>?> = MutableStateFlow(null)
    val selection: StateFlow<Triple<Int, Int, Boolean>?> = mutableSelection
}
