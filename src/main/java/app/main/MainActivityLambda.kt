/*
 * Runs a zero-argument callback for MainActivity whose behaviour is chosen by an action number.
 * Actions 0 and 1 build and return a dialog or a regret-invitation snackbar. Any other action runs
 * a side effect and returns Unit. Each side effect ends by calling notificationDispatcher.show
 * with the binding, in some cases after opening the order list or hiding the banner.
 */
package app.main

import android.view.View
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import app.util.DialogFactory
import app.ui.banners.RegretInvitationSnackbar
import app.itemdetails.PromotionFragment

class MainActivityLambda(private val activity: MainActivity, private val action: Int)  : () -> Any {
    override fun invoke(): Any {
        return when (action) {
            0 -> DialogFactory.create(activity)
            // binding must be non-null whenever this callback runs, or the !! throws
            // NullPointerException.
            1 -> RegretInvitationSnackbar(activity, activity.binding!!.coordinatorLayout)
            else -> handleAction()
        }
    }

    /**
     * Returns Unit, which invoke hands back as Any. Actions 2, 4 and 7, like any unlisted number,
     * only call show, and 3 matches 8.
     */
    private fun handleAction() {
        when (action) {
            2 -> activity.notificationDispatcher.show(activity.binding!!)
            3 -> {
                activity.navigator.openOrderList()
                activity.notificationDispatcher.show(activity.binding!!)
            }
            4 -> activity.notificationDispatcher.show(activity.binding!!)
            5 -> {
                activity.binding!!.banner.visibility = View.GONE
                activity.notificationDispatcher.show(activity.binding!!)
            }
            6 -> {
                activity.binding!!.banner.visibility = View.GONE
                activity.notificationDispatcher.show(activity.binding!!)
                // The filter tag is set before the promotion fragment is added into the
                // item_manufacturer container.
                activity.viewModel.lastFilterTag = "Popup_Promotion"
                activity.addFragment(PromotionFragment(), R.id.item_manufacturer)
            }
            7 -> activity.notificationDispatcher.show(activity.binding!!)
            8 -> {
                activity.navigator.openOrderList()
                activity.notificationDispatcher.show(activity.binding!!)
            }
            else -> activity.notificationDispatcher.show(activity.binding!!)
        }
    }
}
