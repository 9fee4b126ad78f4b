package invitations

import com.app.tgtg.R
import com.app.tgtg.model.remote.invitation.Invitation

/** The order invitation's sheet, drawn through the composer the content lambdas pass on. */
object InvitationSheet {
    /**
     * Its title and text, the sheet's own [content] under them, the button that sends the invitation ([onSend]) and
     * the one that closes the sheet ([onCancel]). [sendingState] and [shownState] are the states those actions
     * change; [invitation] is the one the sheet is for.
     */
    @JvmStatic
    fun content(
        invitation: Invitation,
        onSend: Function0<Any?>,
        onCancel: Function0<Any?>,
        sendingState: o0.i1_2<Any?>,
        shownState: o0.i1_2<Any?>,
        content: Function2<Any?, Any?, Any?>,
        composer: o0.i_2,
        changed: Int,
        defaults: Int,
    ) {
        val empty = z0.j_2.c
        text(app.compose.util.g7_2.t1(R.string.orderview_delegate_send_invitation_bottomsheet_title, composer), empty, composer)
        text(app.compose.util.g7_2.t1(R.string.orderview_delegate_send_invitation_bottomsheet_body, composer), empty, composer)
        content.invoke(composer, 0)
        val sendModifier = androidx.compose.foundation.a_2.j(empty, null, null, true, null, onSend, 28)
        text(app.compose.util.g7_2.t1(R.string.orderview_delegate_tab_invitation_send_invitation_btn, composer), sendModifier, composer)
        val cancelModifier = androidx.compose.foundation.a_2.j(empty, null, null, true, null, onCancel, 28)
        text(app.compose.util.g7_2.t1(R.string.orderview_delegate_send_invitation_bottomsheet_cancel_btn, composer), cancelModifier, composer)
    }

    private fun text(value: String, modifier: z0.m_2, composer: o0.i_2) {
        androidx.compose.material3.p5_2.b(value, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 0, 0, 65534)
    }
}
