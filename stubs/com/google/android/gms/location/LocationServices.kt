// Stand-in for Google Play services' location API (com.google.android.gms:play-services-location), which needs Play services on the device: entry points to the clients below, which work over android.location.LocationManager.
package com.google.android.gms.location

import android.content.Context

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = FusedLocationProviderClient(context.applicationContext ?: context)

    @JvmStatic
    fun getSettingsClient(context: Context): SettingsClient = SettingsClient(context)
}
