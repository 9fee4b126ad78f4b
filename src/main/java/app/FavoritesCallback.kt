package app

import listeners.FavoritesForSaleListener

/**
 * What the discover bucket load tells whether a favourite is for sale: the main screen's
 * [FavoritesForSaleListener], or null when the load was started without one.
 */
typealias FavoritesCallback = FavoritesForSaleListener?
