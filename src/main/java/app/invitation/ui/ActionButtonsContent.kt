/*
 * Turns three action callbacks into a (Composer, Int) -> Unit function that can be passed where
 * composable content is expected; invoke hands off to renderContent, which shows ActionButtons
 * when variant is 0 and ActionButtonsVariant for every other value, giving both the same
 * callbacks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.invitation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import screens.ActionButtons
import screens.ActionButtonsVariant

/**
 * Renders action button content for the given [variant].
 *
 * The variant determines which button set is shown.
 */
class ActionButtonsContent(
    private val onConfirmAction: () -> Unit,
    private val onCancelAction: () -> Unit,
    private val onDismissAction: () -> Unit,
    private val composerFlags: Int,
    private val variant: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The changed argument goes unused; both branches pass composerFlags with bit 0x1 set through
     * updateChangedFlags, so composerFlags 6 becomes 7 first.
     */
    fun renderContent(composer: Composer, changed: Int) {
        when (variant) {
            0 -> ActionButtons(
                onConfirmAction,
                onCancelAction,
                onDismissAction,
                composer,
                updateChangedFlags(composerFlags or 0x1)
            )
            else -> ActionButtonsVariant(
                onConfirmAction,
                onCancelAction,
                onDismissAction,
                composer,
                updateChangedFlags(composerFlags or 0x1)
            )
        }
    }

    override fun invoke(composer: Composer, composerFlags: Int) = renderContent(composer, composerFlags)
}
