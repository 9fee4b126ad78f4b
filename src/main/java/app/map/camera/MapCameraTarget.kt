package app.map.camera

import com.app.tgtg.model.remote.item.LatLngInfo

/** Where a map's camera is asked to look: [location], or nowhere yet when it is null. */
class MapCameraTarget(val location: LatLngInfo?)
