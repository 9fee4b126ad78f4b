package app.ui.theme

import androidx.compose.ui.text.font.FontFamily
import text.TextStyleSpec

/** The app's heading font family and its plain body style, as the Me page badges card reads them. */
object Fonts {
    @JvmField
    val family: FontFamily = BaseTextStyles.HeadingFont

    @JvmField
    val bodyStyle: TextStyleSpec = BaseTextStyles.Base08
}
