/*
 * Returns a ColumnScope content lambda for a bottom sheet about delegate invitations, choosing
 * between two nearly identical layouts by variant. Each layout stacks a title, body text, a
 * full-width filled button and a tappable text row, spaced with fixed Spacers. In both variants
 * the filled button calls onDismissRequest and the text row calls onConfirm. The button labels
 * come from the DisableInvitationButtonContent and SendInvitationButtonContent lambdas.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import app.ui.theme.AppColors as ColorPalette
import app.ui.theme.AppTypography as TextStylePresets

/**
 * Only variant 0 selects the disable layout; every other Int, including negatives, selects the
 * send layout.
 */
internal fun InvitationBottomSheet(
    variant: Int,
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit
): @Composable ColumnScope.() -> Unit = {
    // 0: disable invitation sheet, otherwise: send invitation sheet
    when (variant) {
        0 -> {
            // Centering affects only children narrower than the column, such as the texts;
            // full-width children fill it anyway.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(modifier = Modifier.height(40.dp))

                Text(
                    text = stringResource(id = R.string.orderview_delegate_disable_invitation_title),
                    style = TextStylePresets.Title
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = stringResource(id = R.string.orderview_delegate_disable_invitation_body),
                    style = TextStylePresets.Body
                )

                Spacer(modifier = Modifier.height(24.dp))

                // The button is at least 44dp tall with 16dp side insets. RoundedCornerShape(20)
                // is a percentage of the smaller side, so a 44dp-tall button gets corners of about
                // 8.8dp.
                Button(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .defaultMinSize(minHeight = 44.dp)
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(20),
                    colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.ButtonBackground),
                    onClick = onDismissRequest,
                    content = DisableInvitationButtonContent
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The row fills the width with a 44dp minimum height, so the whole row is
                // clickable, not just the label. Padding comes first in the chain, so the 16dp
                // bottom gap lies outside both the background and the click area.
                Box(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .defaultMinSize(minHeight = 44.dp)
                        .fillMaxWidth()
                        .background(e1.r_2.f)
                        .clickable { onConfirm() }
                        .align(Alignment.CenterHorizontally)
                ) {
                    // The label is centred by its own align inside the Box, whatever the Box's
                    // width.
                    Text(
                        text = stringResource(id = R.string.orderview_delegate_disable_invitation_dismiss),
                        modifier = Modifier.align(Alignment.Center),
                        color = ColorPalette.LinkText,
                    )
                }
            }
        }

        else -> {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(modifier = Modifier.height(40.dp))

                Text(
                    text = stringResource(id = R.string.orderview_delegate_send_invitation_bottomsheet_title),
                    style = TextStylePresets.Title
                )

                Spacer(modifier = Modifier.height(8.dp))

                // The 56dp side padding makes the body wrap well inside the sheet edges; only this
                // layout centres its body text.
                Text(
                    modifier = Modifier.padding(horizontal = 56.dp),
                    text = stringResource(id = R.string.orderview_delegate_send_invitation_bottomsheet_body),
                    textAlign = TextAlign.Center,
                    style = TextStylePresets.Body
                )

                // This layout leaves 40dp above the button, where the disable layout leaves 24dp.
                Spacer(modifier = Modifier.height(40.dp))

                Button(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .defaultMinSize(minHeight = 44.dp)
                        .fillMaxWidth(),
                    shape = RoundedCornerShape(20),
                    colors = ButtonDefaults.buttonColors(containerColor = ColorPalette.ButtonBackground),
                    onClick = onDismissRequest,
                    content = SendInvitationButtonContent
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Same clickable row as the disable layout, here showing the cancel string.
                Box(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .defaultMinSize(minHeight = 44.dp)
                        .fillMaxWidth()
                        .background(e1.r_2.f)
                        .clickable { onConfirm() }
                        .align(Alignment.CenterHorizontally)
                ) {
                    Text(
                        text = stringResource(id = R.string.orderview_delegate_send_invitation_bottomsheet_cancel_btn),
                        modifier = Modifier.align(Alignment.Center),
                        color = ColorPalette.LinkText,
                    )
                }
            }
        }
    }
}
