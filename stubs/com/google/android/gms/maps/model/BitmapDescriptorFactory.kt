// Stand-in for Google Maps' com.google.android.gms.maps.model.BitmapDescriptorFactory (Maps SDK not available here).
package com.google.android.gms.maps.model

import android.graphics.Bitmap

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(bitmap: Bitmap): BitmapDescriptor = BitmapDescriptor(bitmap)

    @JvmStatic
    fun fromResource(resourceId: Int): BitmapDescriptor = BitmapDescriptor(null, resourceId)

    @JvmStatic
    fun defaultMarker(): BitmapDescriptor = BitmapDescriptor(null)
}
