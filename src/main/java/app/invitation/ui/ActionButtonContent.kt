/*
 * Holds the values for one action button and, when invoked with a composer, hands them all to
 * ViewExtensions.renderActionButton; the changed argument it receives is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.invitation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import app.util.ViewExtensions

class ActionButtonContent(
    val resId: Int,
    val text: String,
    val isEnabled: Boolean,
    val isSelected: Boolean,
    val isVisible: Boolean,
    val isPrimary: Boolean,
    val onClick: () -> Unit,
    val flags: Int,
    val extraFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Setting bit 0 of flags before updateChangedFlags marks this call as forced, so the
        // button is redrawn rather than skipped; extraFlags goes through unchanged.
        ViewExtensions.renderActionButton(
            resId,
            text,
            isEnabled,
            isSelected,
            isVisible,
            isPrimary,
            onClick,
            composer,
            updateChangedFlags(flags or 1),
            extraFlags,
        )
    }
}
