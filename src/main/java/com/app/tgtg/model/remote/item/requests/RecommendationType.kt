package com.app.tgtg.model.remote.item.requests

/** Why suggestions are asked for; sent by name. */
enum class RecommendationType {
    ITEM_SOLD_OUT
}
