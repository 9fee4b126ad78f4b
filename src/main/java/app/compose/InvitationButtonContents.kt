package app.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppTypography
import com.app.tgtg.R

/** Label of the disable-invitation sheet's main button. */
internal val DisableInvitationButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.orderview_delegate_disable_invitation_cta_btn),
        style = AppTypography.buttonTitle
    )
}

/** Label of the send-invitation sheet's main button. */
internal val SendInvitationButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.orderview_delegate_send_invitation_bottomsheet_send_back_btn),
        style = AppTypography.buttonTitle
    )
}
