/*
 * Replays an ActionButton call with its stored onClick, enabled flag and changed mask whenever it
 * is invoked as a (Composer, Int) function. The constructor used fixes the target: the
 * onClick-first one picks ComposeUtils, the enabled-first one OrderComposables.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.invitation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.holder.ComposeUtils
import orderui.OrderComposables

class ComposableButtonContent private constructor(
    private val mode: Int,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val changedBits: Int
) : (Composer, Int) -> Unit {

    constructor(
        onClick: () -> Unit,
        enabled: Boolean,
        changedBits: Int
    ) : this(0, onClick, enabled, changedBits)

    constructor(
        enabled: Boolean,
        onClick: () -> Unit,
        changedBits: Int
    ) : this(1, onClick, enabled, changedBits)

    override fun invoke(p1: Composer, p2: Int) { render(p1, p2) }

    fun render(p1: Composer, p2: Int) {
        // Bit 0 of the stored mask is set before normalizing, so 6 becomes 7; the incoming p2 is
        // not used.
        val changed = updateChangedFlags(changedBits or 1)
        when (mode) {
            0 -> ComposeUtils.ActionButton(changed, p1, onClick, enabled)
            else -> OrderComposables.ActionButton(changed, p1, onClick, enabled)
        }
    }
}
