/*
 * Puts the CardContent body inside a Material Card with 12% rounded corners and the palette's
 * cardBackground color. CardContent runs when this lambda runs, and the ColumnScope lambda it
 * returns fills the Card's content slot.
 */
package app.ui.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import app.ui.theme.AppColors as ColorPalette

/**
 * containerColor colors the inner button, not the card. Arguments go by position in CardContent's
 * order, and same-typed ones can swap silently.
 */
fun CardSurfaceContent(
    scrollState: ScrollState,
    titleId: Int,
    subtitleId: Int?,
    annotatedText: AnnotatedString?,
    imageResId: Int?,
    containerColor: Color,
    onClick: () -> Unit,
    trailingTextId: Int?,
    buttonTextId: Int,
    trailingColor: Color,
    onTrailingClick: () -> Unit,
    trailingTextColor: Color
): @Composable () -> Unit = {
    Card(
        shape = RoundedCornerShape(12),
        colors = CardDefaults.cardColors(containerColor = ColorPalette.cardBackground),
        content = CardContent(
            scrollState,
            titleId,
            subtitleId,
            annotatedText,
            imageResId,
            containerColor,
            onClick,
            trailingTextId,
            buttonTextId,
            trailingColor,
            onTrailingClick,
            trailingTextColor
        )
    )
}
