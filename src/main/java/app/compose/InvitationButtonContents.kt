package app.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** Label of the disable-invitation sheet's main button (CardComposables.BUTTON_DISABLE). */
internal val DisableInvitationButtonContent: @Composable RowScope.() -> Unit = { StartupKeys.secondKey.invoke(this, currentComposer, 0) }

/** Label of the send-invitation sheet's main button (CardComposables.BUTTON_SEND_BACK). */
internal val SendInvitationButtonContent: @Composable RowScope.() -> Unit = { PrefsKeys.key.invoke(this, currentComposer, 0) }
