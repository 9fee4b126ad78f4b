// Stand-in for the minified ButtonDefaults (material3 r_2) that the badge details sheet reads: b = the content
// padding, a(...) = buttonColors(containerColor, ...), with a defaults mask; both material3's own.
package androidx.compose.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color

object r_2 {
    @JvmField
    val b: PaddingValues = ButtonDefaults.ContentPadding

    /** buttonColors: the container colour given; the others left at material3's defaults (unspecified here). */
    @JvmStatic
    fun a(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long,
          composer: o0.i_2, mask: Int): ButtonColors =
        ButtonColors(Color(containerColor.toULong()), Color.White, Color.Gray, Color.LightGray)
}
