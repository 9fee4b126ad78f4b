/*
 * Builds each Compose Color once, when the object is first used, from ColorPalette's packed Long
 * values. It then points role names at those instances, so changing a role's look is a one-line
 * edit of its alias.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The palette as Compose colours, for Kotlin screens: ColorPalette's packed values (numbered ColorNN in its
 * declaration order) and the roles the screens name, each an alias of one palette colour.
 */
object AppColors {
    /**
     * toULong keeps the Long's bits as they are, and Color takes that packed ULong directly, so
     * nothing is converted.
     */
    private fun c(packed: Long) = Color(packed.toULong())

    val Color01 = c(ColorPalette.DarkTeal)
    val Color02 = c(ColorPalette.Teal)
    val Color03 = c(ColorPalette.BrightTeal)
    val Color04 = c(ColorPalette.DarkGreen)
    val Color05 = c(ColorPalette.Green)
    val Color06 = c(ColorPalette.LightGreen)
    val Color07 = c(ColorPalette.Red)
    val Color08 = c(ColorPalette.Peach)
    val Color09 = c(ColorPalette.Yellow)
    val Color10 = c(ColorPalette.LightYellow)
    val Color11 = c(ColorPalette.LightBlue)
    val Color12 = c(ColorPalette.IceWhite)
    val Color13 = c(ColorPalette.Taupe)
    val Color14 = c(ColorPalette.Linen)
    val Color15 = c(ColorPalette.Cream)
    val Color16 = c(ColorPalette.OffWhite)
    val Color17 = c(ColorPalette.Grey900)
    val Color18 = c(ColorPalette.Grey700)
    val Color19 = c(ColorPalette.Grey500)
    val Color20 = c(ColorPalette.Grey400)
    val Color21 = c(ColorPalette.Grey300)
    val Color22 = c(ColorPalette.Grey200)
    val Color23 = c(ColorPalette.Grey100)
    val Color24 = c(ColorPalette.White)

    // Roles.
    val primary = Color02
    /**
     * accent and the five roles after it all alias Color02, like primary above, so recolouring
     * Color02 changes every one of them.
     */
    val accent = Color02
    /**
     * This getter takes its own JVM name because ButtonBackground and buttonBackground below would
     * both compile to getButtonBackground and clash.
     */
    @get:JvmName("getButtonBackgroundRole")
    val ButtonBackground = Color02
    val buttonBackground = Color02
    val LinkText = Color02
    val progressFill = Color02
    val selectedBorder = Color02
    /**
     * Both border roles alias Color21.
     */
    val defaultBorder = Color21
    val borderColor = Color21
    val text = Color17
    val textPrimary = Color17
    val contentDefault = Color17
    val headerColor = Color17
    val dialogText = Color17
    val bodyTextColor = Color18
    val cardBodyText = Color18
    val skipText = Color18
    val continueText = Color24
    val background = Color24
    val cardBackground = Color24
    val screenBackground = Color16
    val lightCream = Color15
}
