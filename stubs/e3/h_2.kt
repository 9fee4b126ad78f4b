// Stand-in for the minified ResourcesCompat of AndroidX core: a(resources, id, theme) reads a drawable.
package e3

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat

object h_2 {
    @JvmStatic
    fun a(resources: Resources, id: Int, theme: Resources.Theme?) = ResourcesCompat.getDrawable(resources, id, theme)
}
