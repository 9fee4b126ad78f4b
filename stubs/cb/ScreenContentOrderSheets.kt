// Stand-ins for the minified pieces of the order screen that app.ui.screens.ScreenContent kinds 16 and 17 use:
// n1_2, why cancelling an order failed (its ordinal picks the popup fd.b_2 draws: none, already cancelled, already
// collected, past the deadline); e_2, the invitation the need-to-know sheet is shown for; n_2 (kind 6), the sheet's
// confirm, which drops the collection choice in hand; l_2 (kind 1), the sheet's close, which leaves the screen as
// its close button does.
package cb

import app.quarario.coroutines.QuaraRioActionCallback
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderActivity

enum class n1_2 { NONE, ALREADY_CANCELLED, ALREADY_REDEEMED, DEADLINE_EXCEEDED }

typealias e_2 = com.app.tgtg.model.remote.invitation.Invitation

class n_2(@JvmField val activity: QuaraRioOrderActivity, @JvmField val collectionKind: o0.i1_2<Any?>, @JvmField val kind: Int) :
    Function0<Unit> {
    override fun invoke() {
        collectionKind.value = db.i_2.NONE
    }
}

class l_2(@JvmField val activity: QuaraRioOrderActivity, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {
        QuaraRioActionCallback(activity, kind).invoke()
    }
}
