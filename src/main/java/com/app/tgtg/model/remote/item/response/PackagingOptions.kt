package com.app.tgtg.model.remote.item.response

/**
 * What the customer is told to bring for the pickup, and whether a bag costs extra.
 */
enum class PackagingOptions {
    MUST_BRING_PACKAGING,
    MUST_BRING_BAG,
    BAG_ALLOWED,
    CANT_BRING_ANYTHING,
    ADDITIONAL_CHARGES_MAY_APPLY,
    ADDITIONAL_CHARGES_MANDATED,
    UNKNOWN,
}
