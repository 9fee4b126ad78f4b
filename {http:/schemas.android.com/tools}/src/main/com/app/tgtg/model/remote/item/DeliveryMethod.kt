package com.app.tgtg.model.remote.item

/**
 * How a store hands over parcels: to the door, at a pickup point, or either.
 */
enum class DeliveryMethod {
    HOMEDELIVERY,
    PICKUPPOINT,
    HOME_AND_PICKUP_DELIVERY,
}
