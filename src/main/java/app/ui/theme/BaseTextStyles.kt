package app.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.app.tgtg.R
import text.TextStyleSpec

/**
 * The base text styles TextStylePresets colours: headings (Base02 to Base07) in the app's heading font, largest
 * first, then body (Base08, Base09 bold), small (Base10, Base11), button (Base12) and caption (Base13) sizes.
 * Reads neither TextStylePresets nor ColorPalette.
 */
object BaseTextStyles {
    @JvmField
    val HeadingFont = FontFamily(Font(R.font.tenon_bold, FontWeight.Bold))

    private fun heading(size: Int, lineHeight: Int) =
        TextStyleSpec(TextStyle(fontFamily = HeadingFont, fontWeight = FontWeight.Bold, fontSize = size.sp, lineHeight = lineHeight.sp))

    private fun body(size: Int, lineHeight: Int, weight: FontWeight) =
        TextStyleSpec(TextStyle(fontFamily = FontFamily.Default, fontWeight = weight, fontSize = size.sp, lineHeight = lineHeight.sp))

    @JvmField val Base02 = heading(32, 38)
    @JvmField val Base03 = heading(28, 34)
    @JvmField val Base04 = heading(24, 30)
    @JvmField val Base05 = heading(20, 26)
    @JvmField val Base06 = heading(18, 24)
    @JvmField val Base07 = heading(16, 22)
    @JvmField val Base08 = body(16, 22, FontWeight.Normal)
    @JvmField val Base09 = body(16, 22, FontWeight.Bold)
    @JvmField val Base10 = body(14, 20, FontWeight.Normal)
    @JvmField val Base11 = body(14, 20, FontWeight.Bold)
    @JvmField val Base12 = body(16, 20, FontWeight.SemiBold)
    @JvmField val Base13 = body(12, 16, FontWeight.Normal)
}
