// Stand-in for Google Play services' LocationSettingsResponse (play-services-location): the answer of a successful settings check.
package com.google.android.gms.location

class LocationSettingsResponse internal constructor()
