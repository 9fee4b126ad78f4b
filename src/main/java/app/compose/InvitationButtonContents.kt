package app.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.demographics.ui.UserInsightsButtonContent

/** Label of the disable-invitation sheet's main button (CardComposables.BUTTON_DISABLE). */
internal val DisableInvitationButtonContent: @Composable RowScope.() -> Unit = { StartupKeys.secondKey.invoke(this, currentComposer, 0) }

/** Label of the send-invitation sheet's main button: the invitation button's label while not yet offered. */
internal val SendInvitationButtonContent: @Composable RowScope.() -> Unit = { UserInsightsButtonContent(false) }
