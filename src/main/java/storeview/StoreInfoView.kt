package storeview

/** The store page's information section with its map (description, milestone badges, map). */
typealias StoreInfoView = app.store.view.StoreDescriptionView
