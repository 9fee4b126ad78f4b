package app.browse.map

import jalrilin.JalriLinFragment

// Resolves the start location and copies it onto the user location before applying it to the map.
class LocationSyncCoroutine(val owner: JalriLinFragment) {
    suspend fun sync() {
        owner.startLocation = owner.resolveStartLocation()
        val location = owner.userLocation
        // When no start location resolves, the user location is set to 0.0, 0.0.
        location.setLatitude(owner.startLocation?.latitude ?: 0.0)
        location.setLongitude(owner.startLocation?.longitude ?: 0.0)
        owner.applyStartLocation(owner.startLocation, false)
    }
}
