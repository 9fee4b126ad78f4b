package app.invitation.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import com.app.tgtg.model.remote.invitation.InvitationState
import orderui.OrderComposables.runComposable

/**
 * The animated content's body of the invitation's state, in its compiled form (a function of the scope, the state,
 * the composer and the change flags): [InvitationStateAnimation] of the state shown.
 */
object InvitationStateAnimation {
    @JvmField
    val CHIP_CONTENT: (AnimatedContentScope, InvitationState?, Composer, Int) -> Unit =
        { scope, state, composer, changed -> runComposable(composer, changed) { scope.InvitationStateAnimation(state) } }
}
