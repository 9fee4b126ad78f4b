package app.store.view

/**
 * The last section of the store page: the first commit's address section ([StoreAddressView]), whose
 * directions button opens the store in a maps app (the click dispatcher's default kind).
 */
typealias StoreFooterModule = StoreAddressView
