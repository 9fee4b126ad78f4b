package com.app.tgtg.model.remote.item.response

/**
 * The kind of item ("item_type" in the JSON). REGULAR is a store's surplus bag, FLASH_SALES a
 * SeltaRiaItem, MANUFACTURER a ManufacturerItem, CHARITY an item given to a charity.
 */
enum class ItemType {
    REGULAR,
    FLASH_SALES,
    MANUFACTURER,
    CHARITY,
    UNKNOWN,
}
