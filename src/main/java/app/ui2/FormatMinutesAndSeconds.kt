/*
 * Forwards a Long to PickupIntervalFormatter.formatMinutesAndSeconds, so it can be passed as a
 * (Long) -> String.
 */
package app.ui2

object FormatMinutesAndSeconds : (Long) -> String {
    override fun invoke(value: Long): String {
       return PickupIntervalFormatter.formatMinutesAndSeconds(value)
    }
}
