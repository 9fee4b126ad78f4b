package app.util

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import app.map.MapAdapter
import app.map.camera.MapCameraTarget
import com.app.tgtg.model.remote.item.LatLngInfo
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng

/** True when the list holds anything. */
fun hasItems(items: Collection<*>?): Boolean = ViewExtensions.hasItems(items)

/** Moves the camera to the target at [zoom]; without a location it keeps looking where it did. */
fun MapAdapter.moveCamera(target: MapCameraTarget, zoom: Float) = moveCamera(target.location ?: this.target, zoom.toDouble())

fun Drawable.toBitmapDescriptor(): BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(toBitmap())

fun LatLngInfo.toLatLng(): LatLng = LatLng(latitude ?: 0.0, longitude ?: 0.0)
