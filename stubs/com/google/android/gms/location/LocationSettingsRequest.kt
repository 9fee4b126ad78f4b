// Stand-in for Google Play services' LocationSettingsRequest (play-services-location): the location requests whose settings SettingsClient checks.
package com.google.android.gms.location

class LocationSettingsRequest private constructor(val locationRequests: List<LocationRequest>) {

    class Builder {
        private val requests = mutableListOf<LocationRequest>()

        fun addLocationRequest(request: LocationRequest): Builder = apply { requests.add(request) }

        fun build(): LocationSettingsRequest = LocationSettingsRequest(requests.toList())
    }
}
