/*
 * A one-argument callback bound to a badges fragment, whose mode picks what the argument means. In
 * mode 0 the argument is a badge call-to-action destination, and the matching screen or settings
 * page opens from the fragment's activity. In any other mode the argument is an item: a
 * ToggleFavoriteCoroutine built from the fragment's view model and that item is passed to
 * jh.f_2.R, along with h0_2.o0 applied to the view model.
 */
package app.badges

import android.content.Intent
import app.navigation.Navigator
import app.ui2.Destination
import com.app.tgtg.R
import com.app.tgtg.activities.badges.BadgesFragment
import com.app.tgtg.activities.tabmepage.impact.orderList.OrderListActivity
import com.app.tgtg.model.remote.badge.BadgeCTADestination
import com.app.tgtg.model.remote.item.response.Item
import kotlin.jvm.internal.Lambda
import r5.h0_2

final class BadgesCtaHandler(val fragment: BadgesFragment, val mode: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when (this.mode) {
            0 -> {
                // Mode 0 must be given a BadgeCTADestination, or this cast throws
                // ClassCastException.
                val destination = p as BadgeCTADestination
                when (destination) {
                    BadgeCTADestination.DISCOVER -> {
                        // requireActivity throws when the fragment is not attached, so every
                        // navigation branch here needs an attached fragment.
                        val activity = this.fragment.requireActivity()
                        Navigator.openDestination(activity, Destination.DISCOVER)
                    }
                    BadgeCTADestination.NOTIFICATION_SETTINGS -> {
                        val activity = this.fragment.requireActivity()
                        Navigator.openNotificationSettings(activity)
                    }
                    BadgeCTADestination.ORDER_LIST -> {
                        val activity = this.fragment.requireActivity()
                        // Request code 1000 is what the activity's result handling sees when the
                        // order list returns. The slide animation is set right after the start
                        // call so that it applies to this transition.
                        activity.startActivityForResult(Intent(activity, OrderListActivity::class.java), 1000)
                        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
                    }
                    BadgeCTADestination.ADD_TO_FAVORITES -> {
                        val activity = this.fragment.requireActivity()
                        // ADD_TO_FAVORITES opens the same DISCOVER destination as the DISCOVER
                        // case.
                        Navigator.openDestination(activity, Destination.DISCOVER)
                    }
                    BadgeCTADestination.MAGIC_PARCEL -> {
                        val activity = this.fragment.requireActivity()
                        // Destinations with no case of their own fall to the empty else below and
                        // do nothing.
                        Navigator.openDestination(activity, Destination.MANUFACTURER)
                    }
                    else -> {
                    }
                }
            }
            else -> {
                // Every mode other than 0 comes here, so the argument must be an Item or the cast
                // throws.
                val item = p as Item
                val viewModel = this.fragment.getViewModel()
                jh.f_2.R(h0_2.o0(viewModel), ToggleFavoriteCoroutine(viewModel, item))
            }
        }
    }
}
