// Stand-in for Google Play services' FusedLocationProviderClient (play-services-location): last and live positions read from android.location.LocationManager, answered as Play services Tasks.
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FusedLocationProviderClient internal constructor(private val context: Context) {
    private val manager: LocationManager
        get() = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** One system listener per callback, so removeLocationUpdates can find it. */
    private val listeners = HashMap<LocationCallback, LocationListener>()

    /**
     * The newest last known position of the enabled providers, null when none has one. Fails with
     * a SecurityException without location permission.
     */
    val lastLocation: Task<Location?>
        get() = try {
            val newest = manager.getProviders(true)
                .mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
            Tasks.forResult(newest)
        } catch (e: SecurityException) {
            Tasks.forException(e)
        }

    /**
     * Reports positions to [callback] on [looper] until removeLocationUpdates; a callback already
     * registered is moved to this request. Uses GPS for high accuracy when it is on, else the
     * network provider.
     */
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void?> {
        val manager = manager
        val provider = when {
            request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY &&
                manager.isProviderEnabled(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
            else -> LocationManager.GPS_PROVIDER
        }
        return try {
            val listener = synchronized(listeners) {
                listeners.remove(callback)?.let { manager.removeUpdates(it) }
                LocationListener { location -> callback.onLocationResult(LocationResult.create(listOf(location))) }
                    .also { listeners[callback] = it }
            }
            manager.requestLocationUpdates(provider, request.intervalMillis, 0f, listener, looper ?: Looper.getMainLooper())
            Tasks.forResult(null)
        } catch (e: RuntimeException) {
            // SecurityException without permission, IllegalArgumentException for a missing provider.
            synchronized(listeners) { listeners.remove(callback) }
            Tasks.forException(e)
        }
    }

    /** Stops the updates to [callback]; does nothing when it has none. */
    fun removeLocationUpdates(callback: LocationCallback): Task<Void?> {
        synchronized(listeners) { listeners.remove(callback) }?.let { manager.removeUpdates(it) }
        return Tasks.forResult(null)
    }
}
