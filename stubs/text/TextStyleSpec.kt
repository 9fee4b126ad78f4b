// Stand-in for androidx.compose.ui.text.TextStyle as the Java theme code reaches it (copy$default under an invented
// name): a holder of the real TextStyle, and copy(base, color, null, null, mask), which changes only the colour.
package text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

class TextStyleSpec(@JvmField val style: TextStyle) {
    companion object {
        /** color is a packed Compose colour (ColorPalette's longs); the other arguments keep the base's values. */
        @JvmStatic
        fun copy(base: TextStyleSpec, color: Long, fontSize: Any?, fontWeight: Any?, mask: Int): TextStyleSpec =
            TextStyleSpec(base.style.copy(color = Color(color.toULong())))
    }
}
