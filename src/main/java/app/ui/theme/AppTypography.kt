/*
 * Reads each numbered preset's TextStyle from TextStylePresets once, on first use. Screens then
 * use role names that alias those instances. The four font fields all alias
 * BaseTextStyles.HeadingFont.
 */
package app.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/**
 * The text styles as Compose TextStyles, for Kotlin screens: TextStylePresets' numbered presets and the roles the
 * screens name, each an alias of one preset.
 */
object AppTypography {
    val fontFamily: FontFamily = BaseTextStyles.HeadingFont
    val family: FontFamily = fontFamily
    val heading: FontFamily = fontFamily
    val headline: FontFamily = fontFamily

    /**
     * Twelve presets are held as fields here, and their numbers follow TextStylePresets rather
     * than this listing order. statusLabel below reads TextStyle16 straight from TextStylePresets.
     */
    val TextStyle01: TextStyle = TextStylePresets.TextStyle01.style
    val TextStyle05: TextStyle = TextStylePresets.TextStyle05.style
    val TextStyle10: TextStyle = TextStylePresets.TextStyle10.style
    val TextStyle03: TextStyle = TextStylePresets.TextStyle03.style
    val TextStyle15: TextStyle = TextStylePresets.TextStyle15.style
    val TextStyle20: TextStyle = TextStylePresets.TextStyle20.style
    val TextStyle21: TextStyle = TextStylePresets.TextStyle21.style
    val TextStyle23: TextStyle = TextStylePresets.TextStyle23.style
    val TextStyle24: TextStyle = TextStylePresets.TextStyle24.style
    val TextStyle28: TextStyle = TextStylePresets.TextStyle28.style
    val TextStyle29: TextStyle = TextStylePresets.TextStyle29.style
    val TextStyle30: TextStyle = TextStylePresets.TextStyle30.style

    // Roles.
    val display = TextStyle01
    val title = TextStyle05
    /**
     * Title and title would both compile to getTitle, so this getter takes its own JVM name; Body
     * below does the same with body.
     */
    @get:JvmName("getTitleRole")
    val Title = title
    val titleStyle = title
    val dialogHeader = title
    val subtitle = TextStyle10
    val questionStyle = subtitle
    val cardHeader = subtitle
    val body = TextStyle15
    @get:JvmName("getBodyRole")
    val Body = body
    val bodyStyle = body
    val body1 = body
    /**
     * Three button roles share TextStyle21, while button1 and textButton use TextStyle20.
     */
    val demographicsButton = TextStyle21
    val invitationButton = TextStyle21
    val buttonTitle = TextStyle21
    val button1 = TextStyle20
    val textButton = TextStyle20
    val link = TextStyle23
    val collectionTitle = TextStyle10
    val bannerBody = TextStyle15
    val badgeCount = TextStyle20
    val progress = TextStyle20
    val version = TextStyle23
    val statusLabel: TextStyle = TextStylePresets.TextStyle16.style

    /** The order's status card: its heading, body and button roles. */
    object StatusCard {
        /**
         * These names resolve to the enclosing object's fields, so the status card follows the
         * presets of subtitle, body and button1.
         */
        val heading = TextStyle10
        val body = TextStyle15
        val button = TextStyle20
    }
}
