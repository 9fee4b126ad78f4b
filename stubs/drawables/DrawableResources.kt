// Stand-in for Compose UI's painterResource as compiled calls make it on the stand-in composer, which draws nothing:
// the drawable of the id, from the resources that a6.f_2 reads, or null when the id is not found.
package drawables

import android.content.res.Resources
import android.graphics.drawable.Drawable

object DrawableResources {
    @JvmStatic
    fun painterFor(id: Int, composer: o0.i_2): Drawable? {
        val res = a6.f_2.resources ?: Resources.getSystem()
        return try {
            res.getDrawable(id, null)
        } catch (e: Resources.NotFoundException) {
            null
        }
    }
}
