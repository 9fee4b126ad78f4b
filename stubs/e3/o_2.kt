// Stand-in for the minified ResourcesCompat of AndroidX core: b(resources, id) reads a color without a theme.
package e3

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat

object o_2 {
    @JvmStatic
    fun b(resources: Resources, id: Int): Int = ResourcesCompat.getColor(resources, id, null)
}
