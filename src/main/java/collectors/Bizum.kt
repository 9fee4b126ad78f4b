package collectors

import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The app's merged flow collectors, chosen by [kind]. 5: the order screen's pickup countdown,
 * each value the seconds left until the pickup window opens, shown on the screen.
 */
class Bizum(private val kind: Int, private val target: Any) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        when (kind) {
            5 -> (target as QuaraRioOrderViewModel).timeOffsetState.value = value
        }
    }
}
