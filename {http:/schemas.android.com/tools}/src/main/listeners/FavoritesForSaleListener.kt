package listeners

/**
 * Implemented by the main screen: told whether any of the user's favourites is for sale now.
 */
interface FavoritesForSaleListener {
    fun onFavoritesForSaleChanged(hasFavoritesForSale: Boolean)
}
