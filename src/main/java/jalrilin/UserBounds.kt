package jalrilin

import app.AppPreferences
import com.app.tgtg.model.remote.UserData
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * The map area stored for this user (the last area the browse map showed, see
 * AppPreferences.setJalriLinBounds), with its corners ordered. Corners never stored read as 0.0.
 */
fun UserData.parseUserBounds(): LatLngBounds {
    val preferences = AppPreferences.getPreferences()
    val prefix = AppPreferences.getKeyPrefix()
    fun corner(key: String): Double = Double.fromBits(preferences.getLong(prefix + key, 0.0.toRawBits()))
    return LatLngBounds.Builder()
        .include(LatLng(corner("_jalriLinSouthWestLat"), corner("_jalriLinSouthWestLng")))
        .include(LatLng(corner("_jalriLinNorthEastLat"), corner("_jalriLinNorthEastLng")))
        .build()
}
