/*
 * Replays ComposeUtils.LabelContent with a stored nullable timestamp, a nullable flag and a click
 * handler each time it runs as a (Composer, Int) function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.invitation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.holder.ComposeUtils

class ComposableLabelContent(
    private val orderTimestamp: Long?,
    private val flagValue: Boolean?,
    private val onClick: () -> Unit,
    private val changedBits: Int,
    private val mode: Int
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) { render(p1, p2) }

    fun render(p1: Composer, p2: Int) {
        // Bit 0 is set before normalizing, so 4 becomes 5; p2 is ignored.
        val changed = updateChangedFlags(changedBits or 1)
        ComposeUtils.LabelContent(orderTimestamp, flagValue, onClick, p1, changed)
    }
}
