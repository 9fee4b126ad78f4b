package app.ui.theme

import text.TextStyleSpec

/** The text styles by their number in the type scale: TextStylePresets' styles of that number. */
object TypographyScale {
    @JvmField
    val Style05: TextStyleSpec = TextStylePresets.TextStyle05
}
