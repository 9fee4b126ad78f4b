/*
 * Click handler that runs the onClick of a DiscoverError, picking the subtype by the type given at
 * construction: 0 RetryEvent, 1 DismissEvent, 2 ReloadEvent, 3 ErrorEvent, 4 OrderErrorRetry, 5
 * ContactEvent, and any other value HelpEvent.
 */
package app.checkout.overview

import android.view.View
import discover.DiscoverError
import discover.ErrorEvent
import discover.OrderErrorRetry
import discover.ContactEvent
import discover.DismissEvent
import discover.HelpEvent
import discover.ReloadEvent
import discover.RetryEvent

class ViewClickDispatcher(
    private val action: DiscoverError,
    private val type: Int
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        dispatchClick(view)
    }

    /**
     * Each cast throws ClassCastException when action is not the subtype its type selects; the
     * clicked view is not used.
     */
    fun dispatchClick(view: View) {
        when (type) {
            0 -> (action as RetryEvent).onClick.invoke()
            1 -> (action as DismissEvent).onClick.invoke()
            2 -> (action as ReloadEvent).onClick.invoke()
            3 -> (action as ErrorEvent).onClick.invoke()
            4 -> (action as OrderErrorRetry).onClick.invoke()
            5 -> (action as ContactEvent).onClick.invoke()
            else -> (action as HelpEvent).onClick.invoke()
        }
    }
}
