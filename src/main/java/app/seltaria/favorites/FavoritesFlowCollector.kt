package app.seltaria.favorites

/** The favourite flash sales list's flow collector, under the name its collect jobs use. */
typealias FavoritesFlowCollector = FavoritesStoreListener
