package app.map.camera

import app.locationpicker.LocationPickerFragment
import java.util.function.Consumer

/**
 * Applies camera updates to a screen's map; [kind] tells which screen [target] is (2: the location
 * picker).
 */
class CameraUpdateConsumer(private val kind: Int, private val target: Any?) : Consumer<CameraUpdate> {
    override fun accept(update: CameraUpdate) {
        when (kind) {
            2 -> {
                val adapter = (target as LocationPickerFragment).pickerView.mapAdapter
                val center = update.center
                val bounds = update.bounds
                if (center != null) {
                    adapter.moveCamera(center)
                } else if (bounds != null) {
                    // The map's pixel size decides the zoom that fits the bounds.
                    if (update.mapWidth > 0 && update.mapHeight > 0) {
                        adapter.widthPx = update.mapWidth
                        adapter.heightPx = update.mapHeight
                    }
                    adapter.moveCamera(bounds)
                }
            }
            else -> throw IllegalArgumentException("Unknown camera target kind $kind")
        }
    }
}
