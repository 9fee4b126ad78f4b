// Stand-in for Google Play services' LocationRequest (play-services-location): how often and how precisely to ask for the position.
package com.google.android.gms.location

class LocationRequest private constructor(val priority: Int, val intervalMillis: Long) {

    class Builder(private val priority: Int, private val intervalMillis: Long) {
        fun build(): LocationRequest = LocationRequest(priority, intervalMillis)
    }

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102
    }
}
