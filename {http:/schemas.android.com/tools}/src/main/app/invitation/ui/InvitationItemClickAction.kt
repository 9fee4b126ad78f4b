package app.invitation.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.app.tgtg.model.remote.invitation.Invitation
import com.app.tgtg.model.remote.invitation.InvitationState

class InvitationItemClickAction(
    private val selectedState: MutableState<Boolean>?,
    private val invitation: Invitation?,
    private val onSelected: (() -> Unit)?,
    private val index: Int,
    private val resultState: MutableIntState,
    private val dialogVisible: MutableState<Boolean>
) : () -> Unit {
    /**
     * The selection flag is cleared first when present.
     */
    override fun invoke() {
        selectedState?.value = false
        // A pending invitation always sets result 1 and opens the dialog, whatever tab was tapped.
        // Any other or null invitation records the tapped index.
        if (invitation?.state == InvitationState.PENDING) {
            resultState.intValue = 1
            onSelected?.invoke()
            dialogVisible.value = true
        } else {
            resultState.intValue = index
        }
    }
}
