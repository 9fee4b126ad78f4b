package storemodules

/**
 * The store page's flash-sales section: the first commit's [app.store.view.SeltaRiaCardView], which lists the
 * store's flash sales that can still be bought; a tap opens one (the click dispatcher's kind 19).
 */
typealias SeltaRiaModule = app.store.view.SeltaRiaCardView
