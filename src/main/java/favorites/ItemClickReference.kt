package favorites

import com.app.tgtg.model.remote.item.response.BasicItem

// Reference to the callback's onItemClicked, handed to the flash sales adapter.
class ItemClickReference(
    private val receiver: ComponentProvider
) : (BasicItem) -> Unit {
    /**
     * Throws ClassCastException unless the receiver is a FavoritesFragment.
     */
    override fun invoke(it: BasicItem) {
        (receiver as FavoritesFragment).onItemClicked(it)
    }
}
