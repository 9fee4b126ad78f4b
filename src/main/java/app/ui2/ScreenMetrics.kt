package app.ui2

import android.content.res.Resources
import android.util.DisplayMetrics

/** The display size of the device, read once. */
object ScreenMetrics {
    val displayMetrics: Lazy<DisplayMetrics> = lazy { Resources.getSystem().displayMetrics }
}
