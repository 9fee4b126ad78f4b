package app.callbacks2

import app.itemview.ReservationCountdownTimer
import app.ui2.PickupIntervalFormatter
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.itemview.ItemViewViewModel

/**
 * Observes a screen's view model event. Mode 9 belongs to the item screen: once the item has loaded
 * (the event carries true) it runs [CallbackDispatcher] kind 9, and when its purchase window ends within the hour, the fomo banner counts
 * down to the end of the window, unless reservations are blocked.
 */
class ViewModelCallback(
    private val activity: ItemViewActivity,
    private val mode: Int,
    private val model: ItemViewViewModel,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (mode) {
            9 -> {
                // The item has loaded: its bottom bar or favourites tooltip, price popup and view tracking.
                CallbackDispatcher(activity, 9, model).invoke(value)
                if (value != true || !model.isFomoActive || model.isReservationBlocked()) return Unit
                val item = model.item.value ?: return Unit
                val millisLeft = PickupIntervalFormatter.millisUntil(item.purchaseEnd)
                if (millisLeft > 0L) {
                    ReservationCountdownTimer(millisLeft, activity, 1).start()
                }
            }
        }
        return Unit
    }
}
