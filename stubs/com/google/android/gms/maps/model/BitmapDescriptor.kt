// Stand-in for Google Maps' com.google.android.gms.maps.model.BitmapDescriptor (Maps SDK not available here): a marker image.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

class BitmapDescriptor(val bitmap: Bitmap?, val resourceId: Int = 0)
