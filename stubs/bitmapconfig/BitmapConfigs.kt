// Stand-in for the image loader's bitmap config helper (coil's Bitmaps.isHardware), as
// app.holder.MultiTypeHolder calls it.
package bitmapconfig

import android.graphics.Bitmap
import android.os.Build

object BitmapConfigs {
    /** True for the hardware config, which only API 26 and up has. */
    @JvmStatic
    fun isHardware(config: Bitmap.Config?): Boolean =
        Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE
}
