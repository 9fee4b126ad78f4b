package pickup

/**
 * Where the pickup of the order on screen stands; NONE until the user starts collecting it.
 */
enum class PickupState {
    NONE,
}
