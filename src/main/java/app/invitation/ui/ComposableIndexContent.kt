/*
 * Calls OrderComposables.IndexedContent with two stored integers and the stored mask with bit 0
 * set whenever it is invoked, ignoring the incoming p2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.invitation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import orderui.OrderComposables

class ComposableIndexContent(
    private val firstArg: Int,
    private val secondArg: Int,
    private val changedBits: Int
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        OrderComposables.IndexedContent(firstArg, secondArg, updateChangedFlags(changedBits or 1), p1)
    }
}
