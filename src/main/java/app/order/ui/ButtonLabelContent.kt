/*
 * Holds a kind code and a string and renders them as a single Text. The instance is called as a
 * function from a RowScope, which hands off to drawLabel, where the kind picks the style and
 * whether a fallback string applies.
 */
package app.order.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.AppTypography as BaseTextStyles
import app.ui.theme.AppColors as ColorPalette
import app.ui.theme.AppTypography as TextStylePresets
import com.app.tgtg.R

/**
 * Kind 0 selects the start-aligned style with a resource fallback; any other value selects the
 * centered style and shows text exactly as given.
 */
class ButtonLabelContent(
    val kind: Int,
    val text: String
) {

    @Composable
    fun drawLabel(scope: RowScope) {
        when (kind) {
            0 -> {
                // Fall back to the profile header when no text is given
                val label = if (text.length == 0) {
                    stringResource(R.string.profile_page_header)
                } else {
                    text
                }
                Text(
                    text = label,
                    style = BaseTextStyles.TextStyle24.copy(
                        color = ColorPalette.Color24,
                        textAlign = TextAlign.Start
                    )
                )
            }
            else -> {
                // Unlike kind 0, an empty text here has no fallback, so it renders an empty Text.
                Text(
                    text = text,
                    textAlign = TextAlign.Center,
                    style = TextStylePresets.TextStyle21
                )
            }
        }
    }

    @Composable
    operator fun invoke(scope: RowScope) {
        // Every kind reaches the same drawLabel call, so the kind is examined only inside
        // drawLabel.
        when (kind) {
            0 -> {
                drawLabel(scope)
            }
            else -> {
                drawLabel(scope)
            }
        }
    }
}
