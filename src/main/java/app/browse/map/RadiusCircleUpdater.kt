/*
 * Dims the whole map except a circle of the current radius around the start location, with the
 * radius given in kilometres. It first fills in a default radius and a resolved start location if
 * either is missing. With no location, no polygon is drawn, but the overlay still receives the
 * radius. Each call removes the previous polygon before adding the new one.
 */
package app.browse.map

import jalrilin.JalriLinFragment
import androidx.core.content.ContextCompat
import com.app.tgtg.R
import com.app.tgtg.map.GeoPoint
import com.app.tgtg.map.google.GoogleMapAdapter
import util.ViewUtils
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolygonOptions
import kotlin.math.cos
import kotlin.math.sin

class RadiusCircleUpdater(private val fragment: JalriLinFragment) {
	suspend fun update() {
		if (fragment.radius == null) {
			fragment.radius = ViewUtils.getDefaultRadius()
		}
		if (fragment.startLocation == null) {
			fragment.startLocation = JalriLinFragment.resolveStartLocation(fragment)
		}
		val location = fragment.startLocation
		if (location != null) {
			val mapAdapter = fragment.mapAdapter
			val gray = ContextCompat.getColor(fragment.requireContext(), R.color.translucent_black_browse)
			// The mask is a world rectangle set in 0.01° from the poles and from ±180 longitude,
			// with midpoints on each edge; its last point repeats the first to close the ring.
			val mask = listOf(GeoPoint((90 - 0.01f).toDouble(), (-180 + 0.01f).toDouble()),
				/* Left */
				GeoPoint(0.0, (-180 + 0.01f).toDouble()),
				GeoPoint((-90 + 0.01f).toDouble(), (-180 + 0.01f).toDouble()),

				/* Bottom */
				GeoPoint((-90 + 0.01f).toDouble(), 0.0),

				/* Right */
				GeoPoint((-90 + 0.01f).toDouble(), (180 - 0.01f).toDouble()),
				GeoPoint(0.0, (180 - 0.01f).toDouble()),
				GeoPoint((90 - 0.01f).toDouble(), (180 - 0.01f).toDouble()),

				/* Top */
				GeoPoint((90 - 0.01f).toDouble(), 0.0),
				GeoPoint((90 - 0.01f).toDouble(), (-180 + 0.01f).toDouble())) /* point should match first point for valid polygon */

			val center = fragment.startLocation!!

			// Radius in km converted to degrees on the earth's surface
			val latitudeDelta = Math.toDegrees(fragment.radius!! / 6371.0)
			val longitudeDelta = latitudeDelta / cos(Math.toRadians(center.latitude))

			// The 50 hole points are 2π/50 ≈ 7.2° apart; the first point lies due east of the
			// center.
			val limit = 50
			val hole: MutableList<GeoPoint> = ArrayList(limit)
			val circumference = 2 * Math.PI
			val angleStep = circumference / limit

			for (i in 0 until limit) {
				val angle = i * angleStep
				val latitude = sin(angle) * latitudeDelta
				val longitude = cos(angle) * longitudeDelta + center.longitude

				hole.add(GeoPoint(latitude + center.latitude, longitude))
			}

			val googleMapAdapter = mapAdapter as GoogleMapAdapter
			val polygonOptions = PolygonOptions()
				.fillColor(gray)
				.addAll(mask.map { LatLng(it.latitude, it.longitude) })
				.addHole(hole.map { LatLng(it.latitude, it.longitude) })
				.strokeWidth(0f)
			// Removing the old polygon first keeps only one mask on the map.
			googleMapAdapter.polygon?.remove()
			googleMapAdapter.polygon = googleMapAdapter.map.addPolygon(polygonOptions)
		}
		// The radius cannot be null here, because it was set at the top of this method.
		fragment.overlay?.setRadius(fragment.radius!!)
	}
}
