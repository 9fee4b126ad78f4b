// Bridge for app.ui.screens.ScreenContent's server selector: Compose's internal HorizontalAlignElement built from an
// alignment that the minified statics (l0.j_2) hand out untyped.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.foundation.layout

internal fun HorizontalAlignElement(alignment: Any): HorizontalAlignElement =
    HorizontalAlignElement(alignment as androidx.compose.ui.Alignment.Horizontal)
