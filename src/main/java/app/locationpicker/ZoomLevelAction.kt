/*
 * When invoked, passes the stored zoom value to the map overlay's setZoom.
 */
package app.locationpicker

class ZoomLevelAction(
    val fragment: LocationPickerView,
    val value: Double,
    val type: Int
) : Function0<Unit> {
    override fun invoke() {
        val b = fragment.binding
        b.mapOverlay.setZoom(value)
    }
}
