package app.support

/** The request type of an order problem under the name the contact form's handler uses. */
typealias PickupType = support.PickupType
