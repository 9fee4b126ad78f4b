package com.app.tgtg.model.remote.badge

/** Where a badge's call-to-action button leads. */
enum class BadgeCTADestination {
    DISCOVER,
    NOTIFICATION_SETTINGS,
    ORDER_LIST,
    ADD_TO_FAVORITES,
    MAGIC_PARCEL
}
