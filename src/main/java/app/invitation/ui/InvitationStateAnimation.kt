package app.invitation.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.app.tgtg.model.remote.invitation.InvitationState
import screens.InvitationAcceptedContent
import screens.InvitationStateContent

/**
 * Shows the accepted content for [InvitationState.ACCEPTED] and the
 * default content for any other or missing state.
 *
 * @param invitationState the current invitation state.
 */
@Composable
fun AnimatedContentScope.InvitationStateAnimation(
    invitationState: InvitationState?
) {
    // A null state, and any state other than ACCEPTED including values added later, falls to the
    // default content.
    when (invitationState) {
        InvitationState.ACCEPTED -> InvitationAcceptedContent()
        else -> InvitationStateContent()
    }
}
