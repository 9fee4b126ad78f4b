package com.app.tgtg.model.remote.manufacturer.request

/**
 * Several names match AdapterItemType constants, but the two enums are separate types.
 */
enum class ElementType {
    ITEM,
    DUO,
    NPS,
    TEXT,
    MANUFACTURER_STORY_CARD
}
