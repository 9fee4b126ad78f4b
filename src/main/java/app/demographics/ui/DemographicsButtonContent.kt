/*
 * Provides two label composables for buttons laid out in a Row, each choosing its text from a
 * single showSkip flag. The demographics label switches between skip and continue text and
 * animates its color. The invitation label switches between two invitation strings and is centered
 * without animation.
 */
package app.demographics.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.ui.theme.AppColors as ColorPalette
import app.ui.theme.AppTypography as TextStylePresets
import app.ui.theme.AppTypography as TypographyPresets
import com.app.tgtg.R

/**
 * Renders the label of the demographics text button, switching between the skip and continue texts.
 */
@Composable
fun RowScope.DemographicsButtonContent(showSkip: Boolean) {
    // A true showSkip gives the skip text with the skip color and an underline. Color changes
    // animate through animateColorAsState, while the underline switches at once.
    Text(
        text = if (showSkip) {
            stringResource(R.string.demographics_skip_question)
        } else {
            stringResource(R.string.demographics_continue)
        },
        style = TextStylePresets.demographicsButton.copy(
            color = animateColorAsState(
                if (showSkip) ColorPalette.skipText else ColorPalette.continueText,
                label = ""
            ).value,
            textDecoration = if (showSkip) TextDecoration.Underline else TextDecoration.None
        )
    )
}

/**
 * Renders the label of the invitation button, depending on whether the invitation has already been offered.
 */
@Composable
fun RowScope.UserInsightsButtonContent(showSkip: Boolean) {
    // The test here is inverted: a false showSkip gives the send-invitation string, and a true one
    // gives the already-offered string.
    Text(
        stringResource(
            id = if (!showSkip) {
                R.string.orderview_delegate_tab_invitation_send_invitation_btn
            } else {
                R.string.orderview_delegate_tab_invitation_send_invitation_has_been_offered_btn
            }
        ),
        textAlign = TextAlign.Center,
        style = TypographyPresets.invitationButton
    )
}
