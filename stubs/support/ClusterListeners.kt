// The clustering library's minified listener interfaces that its manager (clustering/ClusterManager.java) implements:
// the camera stopping (IdleListener), a tap on a marker's info window (ItemSink.addItem) and a tap on a marker
// (ItemSink.removeItem, answering whether it was consumed), each handed on to the marker manager; and the camera
// listener type it answers to (CameraChangeListener, no member called).
package support

import mapobjects.IdentityStorage

fun interface IdleListener {
    fun onIdle()
}

interface ItemSink {
    fun addItem(item: IdentityStorage)

    fun removeItem(item: IdentityStorage): Boolean
}

interface CameraChangeListener
