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

        /** The same copy with a text alignment: bit 0 of [mask] keeps the base's colour, the alignment replaces the
         * base's (1 = left, 2 = right, 3 = center, 4 = justify, 5 = start, 6 = end). Java sees it as copyAligned, so
         * that its copy(base, color, null, null, mask) calls keep the colour-only copy. */
        @JvmStatic
        @JvmName("copyAligned")
        fun copy(base: TextStyleSpec, color: Long, fontSize: Any?, textAlign: style.TextAlign, mask: Int): TextStyleSpec {
            val aligned = base.style.copy(textAlign = androidx.compose.ui.text.style.TextAlign.values()[textAlign.value - 1])
            return TextStyleSpec(if ((mask and 1) != 0) aligned else aligned.copy(color = Color(color.toULong())))
        }
    }
}

/** The name the merged content lambdas give the same style holder. */
typealias TextStyle = TextStyleSpec
