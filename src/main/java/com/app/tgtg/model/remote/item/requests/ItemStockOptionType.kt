package com.app.tgtg.model.remote.item.requests

/** Which items a suggestion list may hold; STOCK_ONLY leaves out sold-out ones. */
enum class ItemStockOptionType {
    STOCK_ONLY
}
