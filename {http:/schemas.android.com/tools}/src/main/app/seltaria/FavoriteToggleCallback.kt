package app.seltaria

import com.app.tgtg.model.remote.item.response.SeltaRiaItem

class FavoriteToggleCallback(
    private val item: (Boolean, SeltaRiaItem) -> Unit,
    private val index: SeltaRiaItem,
    private val switching: Int,
) : (Boolean) -> Unit {
    fun onChanged(it: Boolean) {
        // Both branches forward the same way, so switching has no effect here.
        when (switching) {
            0 -> {
                item(it, index)
            }
            else -> {
                item(it, index)
            }
        }
    }

    override fun invoke(it: Boolean) {
        onChanged(it)
    }
}
