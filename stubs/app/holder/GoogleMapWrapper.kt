// The map under the name the clustering library's manager (clustering/ClusterManager.java) holds it by; the stand-in
// GoogleMap implements it: the manager reads its camera, its renderer (stubs/clusterview) adds markers to it.
package app.holder

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

interface GoogleMapWrapper {
    val cameraPosition: CameraPosition

    fun addMarker(options: MarkerOptions): Marker
}
