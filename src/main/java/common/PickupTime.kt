package common

import app.ui2.PickupIntervalFormatter

/**
 * Time left until [isoDate] in milliseconds, despite the name; -1 when there is no date, and
 * negative once it has passed.
 */
fun getSecondsUntilPickup(isoDate: String?): Long = PickupIntervalFormatter.millisUntil(isoDate)
