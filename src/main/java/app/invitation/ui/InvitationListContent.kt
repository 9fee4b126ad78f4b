/*
 * Renders one material3 Tab per invitation id and marks the tab whose position equals the selected
 * index. Each tab's click handler is an InvitationItemClickAction. It is cached in the composition
 * and rebuilt only when one of its captured inputs changes. Tab labels come from ItemIdArgs, built
 * from the id, the position and the selected-index state.
 */
package app.invitation.ui

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import com.app.tgtg.model.remote.invitation.Invitation
import orderui.OrderComposables
import tabs.ItemIdArgs

class InvitationListContent(
    private val invitationIds: List<String>,
    private val selectedState: MutableState<Boolean>,
    private val invitation: Invitation?,
    private val selectedIndexState: MutableIntState,
    private val onSelected: () -> Unit,
    private val dialogVisible: MutableState<Boolean>
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        // When p2 masked with 0xB equals 2 and the composer is skipping, nothing is emitted and
        // the group ends early.
        if ((p2 and 0xB) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        val items = invitationIds
        var index = 0
        while (index < items.size) {
            val currentIndex = index
            val id = items[currentIndex]
            val selected = OrderComposables.selectedIndex(selectedIndexState) == currentIndex
            // Each loop pass opens its own replaceable group, so every position keeps its own
            // remembered handler slot.
            p1.startReplaceableGroup(-568225417)
            val captured = arrayOf(selectedState, invitation, selectedIndexState, onSelected, dialogVisible, currentIndex)
            var shouldRecompute = false
            for (element in captured) {
                shouldRecompute = shouldRecompute or p1.changed(element)
            }
            var handler = p1.rememberedValue()
            // Composer.Empty means no handler is remembered yet, as on first composition.
            if (shouldRecompute || handler == Composer.Empty) {
                handler = InvitationItemClickAction(selectedState, invitation, onSelected, currentIndex, selectedIndexState, dialogVisible)
                p1.updateRememberedValue(handler)
            }
            p1.endReplaceableGroup()
            Tab(
                selected,
                handler as () -> Unit,
                null,
                false,
                composableLambda(p1, -1464993403, true, ItemIdArgs(id, currentIndex, selectedIndexState)),
                null, 0L, 0L, null,
                p1, 24576, 492
            )
            index++
        }
    }
}
