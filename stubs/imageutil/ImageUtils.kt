// Stand-ins for the image loader's internal helpers (coil keeps them internal), as
// app.holder.MultiTypeHolder calls them: the network and hardware bitmap checks and the request's
// drawable and size rules.
package imageutil

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import coil.request.ImageRequest
import coil.size.Precision
import coil.size.Size
import coil.size.ViewSizeResolver
import coil.target.ViewTarget

/** Tells whether the device is online: the app's own monitor. */
typealias ConnectivityMonitor = app.analytics.trackers.ConnectivityMonitor

/** Tells whether a hardware bitmap may be made at a size. */
interface HardwareBitmapService {
    fun allowHardware(size: Size): Boolean
}

/** A service that always gives the same answer. */
class StaticHardwareBitmapService(private val allow: Boolean) : HardwareBitmapService {
    override fun allowHardware(size: Size): Boolean = allow
}

object HardwareBitmaps {
    /** Whether this device is known to fail with hardware bitmaps; none is listed here. */
    @JvmField
    var blocked: Boolean = false
}

object TransformationConfigs {
    /** The bitmap configs that transformations can work on. */
    @JvmField
    val supported: Set<Bitmap.Config> = setOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
}

object RequestUtils {
    /** The given drawable, else the resource's, else the default. */
    @JvmStatic
    fun getDrawable(request: ImageRequest, resId: Int?, drawable: Drawable?, default: Drawable?): Drawable? =
        drawable ?: resId?.let { ContextCompat.getDrawable(request.context, it) } ?: default

    /** An inexact size is allowed when the request says so, or, left automatic, for an image view sized by itself. */
    @JvmStatic
    fun allowInexactSize(request: ImageRequest): Boolean = when (request.precision) {
        Precision.EXACT -> false
        Precision.INEXACT -> true
        Precision.AUTOMATIC -> {
            val target = request.target
            val sizeResolver = request.sizeResolver
            target is ViewTarget<*> && target.view is ImageView &&
                sizeResolver is ViewSizeResolver<*> && sizeResolver.view === target.view
        }
    }
}
