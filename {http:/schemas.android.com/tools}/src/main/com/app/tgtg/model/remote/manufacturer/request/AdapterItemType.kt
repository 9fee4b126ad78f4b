package com.app.tgtg.model.remote.manufacturer.request

/**
 * Reordering constants changes their ordinal values, and renaming one changes its name() string.
 */
enum class AdapterItemType {
    ITEM,
    SUPER_ITEM,
    LINE,
    DUO,
    TRIO,
    ITEMS_CAROUSEL,
    FREE_TEXT,
    HEADER,
    MANUFACTURER_STORY_CARD,
    PROMO,
    NPS,
    ELEMENT_HEADER,
    NO_AVAILABILITY,
    TEXT
}
