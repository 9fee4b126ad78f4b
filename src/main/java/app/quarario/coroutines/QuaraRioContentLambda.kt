/*
 * Wraps a call to one of the activity's two composables as a (Composer, Int) function. The
 * activity, the order and the five states are held as captured arguments, so the same call can be
 * made again later with a new Composer. kind picks the composable: 0 gives OrderContent and any
 * other value gives OrderDetails.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.quarario.coroutines

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags

class QuaraRioContentLambda(
    val activity: com.app.tgtg.activities.orderview.quarario.QuaraRioOrderActivity,
    val order: com.app.tgtg.model.remote.order.Order,
    val stateA: MutableState<Boolean>,
    val stateB: MutableState<Boolean>,
    val stateC: MutableState<Boolean>,
    val stateD: MutableState<Boolean>,
    val stateE: MutableState<Int>,
    val flags: Int,
    val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Both branches set the lowest changed bit, which in Compose marks the call as forced
            // rather than skippable.
            0 -> com.app.tgtg.activities.orderview.quarario.QuaraRioOrderActivity.OrderContent(
                activity, order, stateA, stateB, stateC, stateD, stateE, composer, updateChangedFlags(flags or 1)
            )
            else -> com.app.tgtg.activities.orderview.quarario.QuaraRioOrderActivity.OrderDetails(
                activity, order, stateA, stateB, stateC, stateD, stateE, composer, updateChangedFlags(flags or 1)
            )
        }
    }
}
