// Stand-in for Google Play services' SettingsClient (play-services-location): checks over android.location.LocationManager that a provider the requests can use is on.
package com.google.android.gms.location

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class SettingsClient internal constructor(private val context: Context) {

    /**
     * Succeeds when a provider is on (GPS, or the network provider for requests that are not
     * high accuracy). Otherwise fails with a ResolvableApiException whose resolution opens the
     * system's location settings.
     */
    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val needsGps = request.locationRequests.any { it.priority == LocationRequest.PRIORITY_HIGH_ACCURACY }
        val enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            (!needsGps && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
        if (enabled) {
            return Tasks.forResult(LocationSettingsResponse())
        }
        val settings = PendingIntent.getActivity(
            context,
            0,
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
            PendingIntent.FLAG_IMMUTABLE,
        )
        return Tasks.forException(
            ResolvableApiException(Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location settings are off", settings)),
        )
    }
}
