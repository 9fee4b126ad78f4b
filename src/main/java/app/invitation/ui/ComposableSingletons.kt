package app.invitation.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import screens.InvitationAcceptedContent
import screens.InvitationSentBackContent

/**
 * The fade-in bodies of [PreviewContent], in their compiled form (a function of the scope, the composer and the change
 * flags): the accepted invitation, and the invitation sent back (as screens.FadeInContent and FadeInOverlay show them).
 */
@Suppress("UNCHECKED_CAST")
object ComposableSingletons {
    private val acceptedBody: @Composable AnimatedVisibilityScope.() -> Unit = { InvitationAcceptedContent() }
    private val sentBackBody: @Composable AnimatedVisibilityScope.() -> Unit = { InvitationSentBackContent() }

    @JvmField
    val fadeInContentBody = acceptedBody as (AnimatedVisibilityScope, Composer, Int) -> Unit

    @JvmField
    val fadeInOverlayBody = sentBackBody as (AnimatedVisibilityScope, Composer, Int) -> Unit
}
