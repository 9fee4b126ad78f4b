package com.app.tgtg.map.google

import com.google.android.gms.maps.GoogleMap

/**
 * kind 0 calls the listener when the camera stops; any other kind when it starts moving.
 */
class GoogleMapListener(private val kind: Int, private val listener: () -> Any) :
    GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {

    override fun onCameraIdle() {
        if (kind == 0) listener()
    }

    override fun onCameraMoveStarted(reason: Int) {
        if (kind != 0) listener()
    }
}
