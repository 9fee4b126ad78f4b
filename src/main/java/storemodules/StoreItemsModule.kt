package storemodules

/**
 * The store page's other items: the first commit's "more from this store" section
 * ([app.store.view.MoreFromStoreView]), a two-row grid of the store's item cards, each opening its item
 * screen; the display and filler types the page was reached with go along as its tracking names.
 */
typealias StoreItemsModule = app.store.view.MoreFromStoreView
