package numbers

import kotlin.math.roundToLong

object NumberRounder {

    /**
     * Rounds a distance to one decimal for the analytics events, e.g. 4.827 km becomes 4.8.
     */
    fun round(value: Double): Double = (value * 10).roundToLong() / 10.0
}
