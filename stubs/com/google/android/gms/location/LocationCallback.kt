// Stand-in for Google Play services' LocationCallback (play-services-location): receives the positions a FusedLocationProviderClient reports.
package com.google.android.gms.location

abstract class LocationCallback {
    open fun onLocationResult(result: LocationResult) {}
}
