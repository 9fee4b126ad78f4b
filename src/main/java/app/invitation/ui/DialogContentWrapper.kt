/*
 * Wraps a shared visibility state into a (Composer, Int) -> Unit function; invoke forwards to
 * renderDialog, which picks PopupDialog for variant 0, DetailsDialog for 1 and EditorDialog for
 * any other value, handing each the same isVisible state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.invitation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import screens.DetailsDialog
import screens.EditorDialog
import screens.PopupDialog

/**
 * Dispatches dialog rendering based on [variant].
 *
 * Each variant renders a different dialog bound to [isVisible].
 */
class DialogContentWrapper(
    private val isVisible: MutableState<Boolean>,
    private val composerFlags: Int,
    private val variant: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Ignores changed; each branch gets composerFlags with bit 0x1 set, passed through
     * updateChangedFlags.
     */
    fun renderDialog(composer: Composer, changed: Int) {
        when (variant) {
            0 -> PopupDialog(isVisible, composer, updateChangedFlags(composerFlags or 0x1))

            1 -> DetailsDialog(isVisible, composer, updateChangedFlags(composerFlags or 0x1))

            else -> EditorDialog(isVisible, composer, updateChangedFlags(composerFlags or 0x1))
        }
    }

    override fun invoke(composer: Composer, composerFlags: Int) = renderDialog(composer, composerFlags)
}
