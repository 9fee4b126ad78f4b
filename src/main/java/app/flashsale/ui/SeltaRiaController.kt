package app.flashsale.ui

import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The flash sale screen's selection: the item chosen and whether the user chose it (false when the screen did). */
class SeltaRiaController {
    private val selection = MutableStateFlow<Pair<SeltaRiaItem, Boolean>?>(null)

    val selectedItem: StateFlow<Pair<SeltaRiaItem, Boolean>?> get() = selection

    fun selectItem(item: SeltaRiaItem, byUser: Boolean) {
        selection.value = item to byUser
    }
}
