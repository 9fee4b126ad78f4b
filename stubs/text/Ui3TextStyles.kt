// Compose text pieces as app/ui3's ComposeLambda reads them: SpanStyle's font fields (kind 3, a typeface span) and
// the TextStyle constructor its badges card calls (color, fontSize, fontWeight, fontFamily, letter spacing, line
// height, defaults mask), which builds the served style.
package text

import androidx.compose.ui.graphics.Color

class SpanStyle(
    @JvmField val fontFamily: Any? = null,
    @JvmField val fontWeight: font.FontWeight? = null,
    @JvmField val fontStyle: font.FontStyle? = null,
    @JvmField val fontSynthesis: font.FontSynthesis? = null
)

fun TextStyle(color: Long, fontSize: androidx.compose.ui.unit.TextUnit, fontWeight: Any?, fontFamily: Any?,
              letterSpacing: Long, lineHeight: Long, mask: Int): TextStyleSpec =
    TextStyleSpec(androidx.compose.ui.text.TextStyle(color = Color(color.toULong()), fontSize = fontSize,
        fontFamily = fontFamily as? androidx.compose.ui.text.font.FontFamily))
