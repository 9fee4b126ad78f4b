package app.util

import android.content.res.Resources
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat

/**
 * A colour resource as an ARGB int, read from [Resources] without a theme
 * ([ResourcesCompat.getColor]).
 */
object ResourceColors {

    @JvmStatic
    @ColorInt
    fun getColor(resources: Resources, @ColorRes colorRes: Int): Int = ResourcesCompat.getColor(resources, colorRes, null)
}
