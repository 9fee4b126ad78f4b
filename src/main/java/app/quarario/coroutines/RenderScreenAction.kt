/*
 * Captures every argument that activity.render needs, so the screen content can be passed around
 * as one object and drawn by invoking it inside a composition.
 */
package app.quarario.coroutines

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.activities.base.Margins
import app.invitation.ui.ErrorKind
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderActivity
import com.app.tgtg.model.remote.order.Order
import kotlinx.coroutines.CoroutineScope

/**
 * Fields are fixed at construction; only the contents of the MutableState holders can change
 * between invocations.
 */
internal class RenderScreenAction(
    private val activity: QuaraRioOrderActivity,
    private val margins: Margins,
    private val order: Order,
    private val updatedSeconds: Long,
    private val scope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val isOpen: MutableState<Boolean>,
    private val mapOpen: MutableState<Boolean>,
    private val ratingShown: MutableState<Boolean>,
    private val bannerEnabled: MutableState<Boolean>,
    private val errorKind: MutableState<ErrorKind?>,
    private val paymentSheetVisible: MutableState<Boolean>,
    private val extraState: MutableState<Boolean>,
) {

    // Re-runs the screen content with the same arguments on recomposition.
    @Composable
    operator fun invoke() {
        // The MutableState holders are forwarded rather than their values, so writes made inside
        // render reach the caller's state. Arguments are positional and must follow render's
        // parameter order.
        activity.render(
            margins,
            order,
            updatedSeconds,
            scope,
            isLoading,
            isOpen,
            mapOpen,
            ratingShown,
            bannerEnabled,
            errorKind,
            paymentSheetVisible,
            extraState,
        )
    }
}
