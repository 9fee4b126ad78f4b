package com.app.tgtg.model.remote.payment

/** The kind of one line of a price specification; UNKNOWN stands for any type this app does not know. */
enum class LineType {
    SUBTOTAL,
    BAG_FEE,
    DELIVERY_FEE,
    SALES_TAXES,
    UNKNOWN
}
