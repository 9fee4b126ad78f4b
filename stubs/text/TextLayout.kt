// Stand-in for Compose's text layout result as the minified code reads it: offsetAt maps a packed position to a
// character offset through the real TextLayoutResult.
package text

import androidx.compose.ui.text.TextLayoutResult

class TextLayout(val result: TextLayoutResult) {
    fun offsetAt(position: Long): Int =
        result.getOffsetForPosition(androidx.compose.ui.geometry.Offset(geometry.Offset.x(position), geometry.Offset.y(position)))
}
