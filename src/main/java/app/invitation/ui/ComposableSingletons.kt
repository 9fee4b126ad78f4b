package app.invitation.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import orderui.OrderComposables.runComposable
import screens.InvitationAcceptedContent
import screens.InvitationSentBackContent

/**
 * The fade-in bodies of [PreviewContent], in their compiled form (a function of the scope, the composer and the change
 * flags): the accepted invitation, and the invitation sent back (as screens.FadeInContent and FadeInOverlay show them).
 */
object ComposableSingletons {
    @JvmField
    val fadeInContentBody: (AnimatedVisibilityScope, Composer, Int) -> Unit =
        { _, composer, changed -> runComposable(composer, changed) { InvitationAcceptedContent() } }

    @JvmField
    val fadeInOverlayBody: (AnimatedVisibilityScope, Composer, Int) -> Unit =
        { _, composer, changed -> runComposable(composer, changed) { InvitationSentBackContent() } }
}
