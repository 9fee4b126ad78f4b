/*
 * Pushes a favorite flag onto a card's heart: invoke calls setFavoriteState(isFavorite, true,
 * false) on the flash-sale icon when the listener was built from a DiscoverFlashSalesItemBinding,
 * and otherwise on the CardItemBinding's favIcon.
 */
package app.seltaria.favorites

import app.ui.binding.CardItemBinding
import com.app.tgtg.customview.FavoriteIconView

class FavoriteStateListener(
    private val binding: CardItemBinding?,
    type: Int
) : (Boolean) -> Unit {
    private val type: Int = type

    /** The flash-sale card of the discover list, whose heart is its own typed view. */
    private var flashSaleIcon: FavoriteIconView? = null

    constructor(binding: com.app.tgtg.databinding.DiscoverFlashSalesItemBinding, type: Int) : this(null, type) {
        flashSaleIcon = binding.favIcon
    }
    override fun invoke(isFavorite: Boolean) {
        // The flash-sale icon is checked first and returns early; that constructor passes a null
        // binding, so binding!! below is only reached through the primary constructor.
        flashSaleIcon?.let { it.setFavoriteState(isFavorite, true, false); return }
        when (type) {
            0 -> {
                (binding!!.favIcon as FavoriteIconView).setFavoriteState(isFavorite, true, false)
            }
            else -> {
                (binding!!.favIcon as FavoriteIconView).setFavoriteState(isFavorite, true, false)
            }

        }
    }

}
