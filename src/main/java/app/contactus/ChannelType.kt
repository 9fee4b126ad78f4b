package app.contactus

/**
 * Which support channel a contact-us entry goes to: the consumer form (a user about their orders) or the business
 * form (a store or partner).
 */
enum class ChannelType {
    CONSUMER,
    BUSINESS,
}
