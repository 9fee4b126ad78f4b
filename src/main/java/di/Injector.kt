package di

import app.LocationTracker
import com.app.tgtg.model.remote.item.LatLngInfo
import com.google.android.gms.maps.model.CameraPosition

/** Hands the map screens the location services of the app's object graph. */
object Injector {
    fun locationRepository(): MapLocationRepository = MapLocationRepository
}

/** The location the map is centred on, and the camera the user left it at. */
object MapLocationRepository {

    /** The last camera position of the browse map; null until the map was moved. */
    var cameraPosition: CameraPosition? = null
        private set

    /** The picked location, else the device's last known one; null without either. */
    suspend fun getLocation(): LatLngInfo? = LocationTracker.instance?.getCurrentLocation()

    fun saveCameraPosition(position: CameraPosition) {
        cameraPosition = position
    }
}
