package app.checkout.ui

/** Receives the answer of an availability check, e.g. whether Google Pay can be used. */
fun interface AvailabilityResult<T> {
    fun accept(value: T)
}
