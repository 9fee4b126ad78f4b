package locationclient

import android.content.Context
import app.ScopeOwner
import com.app.tgtg.map.GeoPoint
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import kotlin.coroutines.resume

/**
 * The fused location client of LocationTracker and the one listener it registers. The first
 * position after a request goes to the waiting [callback]: it becomes the tracker's currentLatLng,
 * the waiting coroutine resumes and the updates stop.
 */
class LocationClientWrapper(context: Context) {
    val client: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    /** The tracker and coroutine waiting for the next position; null when none waits. */
    var callback: ScopeOwner? = null

    val listener: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            val location = result.lastLocation ?: return
            val waiting = callback ?: return
            callback = null
            client.removeLocationUpdates(this)
            waiting.owner.currentLatLng = GeoPoint(location.latitude, location.longitude)
            // A cancelled request no longer waits; resuming it would do nothing.
            if (waiting.scope.isActive) {
                waiting.scope.resume(Unit)
            }
        }
    }

    /** Stops the updates of an earlier request, so a new one starts from a clean state. */
    fun prepare() {
        client.removeLocationUpdates(listener)
    }

    companion object {
        private const val UPDATE_INTERVAL_MILLIS = 10_000L

        /** High accuracy updates every 10 seconds. */
        fun createLocationRequest(): LocationRequest =
            LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_MILLIS).build()
    }
}
