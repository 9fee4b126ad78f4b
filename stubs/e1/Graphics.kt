// Stand-in for the minified androidx.compose.ui.graphics.Color (package e1, r_2): a packed colour value, and the
// companion constants the code reads (c = Black, f = Transparent, g = Unspecified) as real Compose colours.
package e1

import androidx.compose.ui.graphics.Color

class r_2(@JvmField val value: Long) {
    companion object {
        val c: Color = Color.Black

        val f: Color = Color.Transparent

        val g: Color = Color.Unspecified
    }
}

/** PathEffect: wraps the platform path effect (e.g. a dash pattern). */
class h_2(@JvmField val nativePathEffect: android.graphics.PathEffect)
