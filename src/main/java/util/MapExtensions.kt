package util

import android.view.View
import app.util.ViewExtensions
import com.app.tgtg.map.GeoPoint
import com.app.tgtg.map.MapAdapter
import com.app.tgtg.model.remote.item.LatLngInfo
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import geo.CameraUpdate

/** Fits the update's bounds, or else moves to its centre at [zoom] (the current zoom when null). */
fun MapAdapter.animateCamera(update: CameraUpdate, zoom: Float? = null) {
    val bounds = update.bounds
    if (bounds != null) {
        moveToBounds(LatLngBounds(bounds.southwest.toLatLng(), bounds.northeast.toLatLng()), update.width, update.height)
        return
    }
    val center = update.center ?: return
    animateTo(GeoPoint(center.latitude ?: 0.0, center.longitude ?: 0.0), zoom ?: getCameraPosition().zoom, {}, {})
}

fun isImperialUnits(): Boolean = ViewExtensions.usesImperialUnits()

fun milesToKm(miles: Double): Double = miles * 1.609344

/** Whether distances are shown in miles. */
fun isImperial(): Boolean = isImperialUnits()

/** A distance in miles, in km. */
fun convertDistance(miles: Double): Double = milesToKm(miles)

fun LatLngInfo.toLatLng(): LatLng = LatLng(latitude ?: 0.0, longitude ?: 0.0)

fun LatLng.toLatLngInfo(): LatLngInfo = LatLngInfo(latitude, longitude)

fun Collection<*>?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

/** A click listener that ignores repeated taps (see ViewExtensions.setClickListener). */
fun View.setSafeClickListener(action: (View) -> Unit) {
    ViewExtensions.setClickListener(this, action)
}
