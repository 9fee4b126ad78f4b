/*
 * Replays a ToggleContent call with its stored variant, enabled flag, click handler and changed
 * mask when invoked with a Composer. The constructor fixes the target: the enabled-first one gives
 * mode 0 and the SharedComposables version, while the variant-first one gives mode 1 and the
 * OrderComposables version.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.invitation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import components.SharedComposables
import orderui.OrderComposables

class ComposableToggleContent private constructor(
    private val mode: Int,
    private val variant: Int,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val changedBits: Int
) : (Composer, Int) -> Unit {

    constructor(
        enabled: Boolean,
        variant: Int,
        onClick: () -> Unit,
        changedBits: Int
    ) : this(0, variant, enabled, onClick, changedBits)

    constructor(
        variant: Int,
        enabled: Boolean,
        onClick: () -> Unit,
        changedBits: Int
    ) : this(1, variant, enabled, onClick, changedBits)

    override fun invoke(p1: Composer, p2: Int) { render(p1, p2) }

    fun render(p1: Composer, p2: Int) {
        // Only the stored mask, with bit 0 set, is passed on; p2 is ignored.
        val changed = updateChangedFlags(changedBits or 1)
        when (mode) {
            0 -> SharedComposables.ToggleContent(variant, changed, p1, onClick, enabled)
            else -> OrderComposables.ToggleContent(variant, changed, p1, onClick, enabled)
        }
    }
}
