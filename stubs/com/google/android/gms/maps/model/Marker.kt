// Stand-in for Google Maps' com.google.android.gms.maps.model.Marker (Maps SDK not available here): a marker held in memory by its map.
package com.google.android.gms.maps.model

class Marker(override val id: String, options: MarkerOptions, private val onRemove: (Marker) -> Unit) : mapobjects.IdentityStorage {
    var position: LatLng = options.position ?: LatLng(0.0, 0.0)
    var title: String? = options.title
    var snippet: String? = options.snippet
    var icon: BitmapDescriptor? = options.icon
        private set
    var zIndex: Float = options.zIndex
    var isVisible: Boolean = true
    var tag: Any? = null

    fun setIcon(descriptor: BitmapDescriptor?) {
        icon = descriptor
    }

    fun remove() = onRemove(this)
}
