package actions

import android.view.View

/**
 * Click actions of cards, chosen by [kind]; [target] is the card whose button was tapped.
 * - 10: the order reminder card's button -> an alert offers to turn reminders on; its positive
 *   button opens the app's system notification settings (favorites.ActionDispatcher kind 10,
 *   callbacks.ViewCallbacks kind 23; the order screen rebuilds the card on return).
 */
class ViewAction(private val kind: Int, private val target: Any) : (View) -> Unit {
    override fun invoke(clickedView: View) {
        when (kind) {
            10 -> favorites.ActionDispatcher(10, target).handleClick(clickedView)
        }
    }
}
