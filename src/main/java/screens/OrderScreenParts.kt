package screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import orderui.OrderComposables.runComposable

/*
 * The order screen's sheet buttons, dialogs and fade-ins that its restart lambdas (app.invitation.ui) run again.
 * Each composable has a form with an explicit composer and change flags, as a restarted group calls it.
 */

/** The take-back sheet's buttons: take the invitation back ([onConfirm]), keep it ([onCancel]) or close ([onDismiss]). */
@Composable
fun ActionButtons(onConfirm: () -> Unit, onCancel: () -> Unit, onDismiss: () -> Unit) =
    SheetButtons(R.string.orderview_delegate_disable_invitation_cta_btn, R.string.orderview_delegate_disable_invitation_dismiss, onConfirm, onCancel, onDismiss)

@JvmName("restartActionButtons")
fun ActionButtons(onConfirm: () -> Unit, onCancel: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer, changed) { ActionButtons(onConfirm, onCancel, onDismiss) }

/** The send sheet's buttons: send the invitation ([onConfirm]), cancel ([onCancel]) or close ([onDismiss]). */
@Composable
fun ActionButtonsVariant(onConfirm: () -> Unit, onCancel: () -> Unit, onDismiss: () -> Unit) =
    SheetButtons(R.string.orderview_delegate_tab_invitation_send_invitation_btn, R.string.orderview_delegate_send_invitation_bottomsheet_cancel_btn, onConfirm, onCancel, onDismiss)

@JvmName("restartActionButtonsVariant")
fun ActionButtonsVariant(onConfirm: () -> Unit, onCancel: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer, changed) { ActionButtonsVariant(onConfirm, onCancel, onDismiss) }

@Composable
private fun SheetButtons(confirmLabel: Int, cancelLabel: Int, onConfirm: () -> Unit, onCancel: () -> Unit, onDismiss: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Button(onClick = onConfirm, modifier = Modifier.fillMaxWidth()) { Text(stringResource(confirmLabel)) }
        TextButton(onClick = onCancel) { Text(stringResource(cancelLabel)) }
        TextButton(onClick = onDismiss) { Text(stringResource(R.string.close)) }
    }
}

/** The refund's info popup while the refund is on its way, shown while [isVisible] holds true; closing it sets it false. */
@Composable
fun PopupDialog(isVisible: MutableState<Boolean>) =
    InfoDialog(isVisible, R.string.order_status_reversal_info_popup_before_completed_title, R.string.order_status_reversal_info_popup_before_completed_msg)

@JvmName("restartPopupDialog")
fun PopupDialog(isVisible: MutableState<Boolean>, composer: Composer, changed: Int) =
    runComposable(composer, changed) { PopupDialog(isVisible) }

/** The refund's info popup once the refund is completed, shown as [PopupDialog]. */
@Composable
fun DetailsDialog(isVisible: MutableState<Boolean>) =
    InfoDialog(isVisible, R.string.order_status_reversal_info_popup_after_completed_title, R.string.order_status_reversal_info_popup_after_completed_msg)

@JvmName("restartDetailsDialog")
fun DetailsDialog(isVisible: MutableState<Boolean>, composer: Composer, changed: Int) =
    runComposable(composer, changed) { DetailsDialog(isVisible) }

@Composable
private fun InfoDialog(isVisible: MutableState<Boolean>, title: Int, message: Int) {
    if (!isVisible.value) return
    AlertDialog(
        onDismissRequest = { isVisible.value = false },
        confirmButton = { TextButton(onClick = { isVisible.value = false }) { Text(stringResource(R.string.order_status_reversal_info_popup_close_btn)) } },
        title = { Text(stringResource(title)) },
        text = { Text(stringResource(message)) },
    )
}

/**
 * Who is collecting: the name of the person who collects the order, asked while [isVisible] holds true. Continue
 * with no name shows the error; with a name it closes the dialog.
 */
@Composable
fun EditorDialog(isVisible: MutableState<Boolean>) {
    if (!isVisible.value) return
    var name by rememberSaveable { mutableStateOf("") }
    var showError by remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = { isVisible.value = false },
        confirmButton = {
            TextButton(onClick = { if (name.isBlank()) showError = true else isVisible.value = false }) {
                Text(stringResource(R.string.order_who_is_collecting_button))
            }
        },
        title = { Text(stringResource(R.string.order_who_is_collecting_title)) },
        text = {
            Column {
                Text(stringResource(R.string.order_who_is_collecting_description))
                OutlinedTextField(value = name, onValueChange = { name = it; showError = false }, isError = showError, singleLine = true)
                if (showError) Text(stringResource(R.string.order_who_is_collecting_error), color = MaterialTheme.colorScheme.error)
            }
        },
    )
}

@JvmName("restartEditorDialog")
fun EditorDialog(isVisible: MutableState<Boolean>, composer: Composer, changed: Int) =
    runComposable(composer, changed) { EditorDialog(isVisible) }

/** The invitation's accepted label, faded in with the timing of the other fade-ins while [isVisible]. */
@Composable
fun FadeInContent(isVisible: Boolean) = FadeIn(isVisible) { InvitationAcceptedContent() }

@JvmName("restartFadeInContent")
fun FadeInContent(isVisible: Boolean, composer: Composer, changed: Int) =
    runComposable(composer, changed) { FadeInContent(isVisible) }

/** The order's sent-back note, faded in over the card while [isVisible]. */
@Composable
fun FadeInOverlay(isVisible: Boolean) = FadeIn(isVisible) { InvitationSentBackContent() }

@JvmName("restartFadeInOverlay")
fun FadeInOverlay(isVisible: Boolean, composer: Composer, changed: Int) =
    runComposable(composer, changed) { FadeInOverlay(isVisible) }

/** Fades in after 800 ms over 1000 ms, and out over 1500 ms. */
@Composable
private fun FadeIn(isVisible: Boolean, content: @Composable () -> Unit) {
    AnimatedVisibility(
        visible = isVisible,
        enter = fadeIn(tween(durationMillis = 1000, delayMillis = 800)),
        exit = fadeOut(tween(durationMillis = 1500)),
    ) { content() }
}

/** An accepted invitation: the order is handed over. */
@Composable
fun InvitationAcceptedContent() {
    Text(stringResource(R.string.orderview_delegate_accept_invitation_accepted), Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
}

/** An invitation not (yet) accepted: the invitee may accept it. */
@Composable
fun InvitationStateContent() {
    Text(stringResource(R.string.orderview_delegate_label_info_state), Modifier.padding(16.dp), style = MaterialTheme.typography.bodyMedium)
}

/** An invitation the invitee sent back. */
@Composable
fun InvitationSentBackContent() {
    Text(stringResource(R.string.main_delegate_collection_invitation_sent_back), Modifier.padding(16.dp), style = MaterialTheme.typography.bodyMedium)
}
