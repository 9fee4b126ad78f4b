package com.app.tgtg.model.remote.item.response

import kotlinx.serialization.Serializable

/**
 * What the buyer may or must bring to carry the food. Constant names are the serialized values
 * (the packaging_option field of items and orders, and the packagingOption column of orders).
 */
@Serializable
enum class PackagingOptions {
    UNKNOWN,
    CANT_BRING_ANYTHING,
    BAG_ALLOWED,
    MUST_BRING_BAG,
    MUST_BRING_PACKAGING,
    ADDITIONAL_CHARGES_MAY_APPLY,
    ADDITIONAL_CHARGES_MANDATED,
    ;

    /** The value sent as the packaging type of tracked item screens: the serialized name. */
    val trackingName: String get() = name
}
