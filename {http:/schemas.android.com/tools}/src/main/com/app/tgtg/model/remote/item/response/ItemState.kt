package com.app.tgtg.model.remote.item.response

/**
 * What a customer can do with an item now, worked out from its stock and sales window
 * (see BasicItem.itemState).
 */
enum class ItemState {
    AVAILABLE,
    FEW_LEFT,
    SOLD_OUT,
    SALES_ENDED,
    INACTIVE_TODAY,
}
