/*
 * Routes the main activity to order screens and the order list, and finds the fragment of the
 * current tab. The tab is kept in the companion's startTab, which every instance shares.
 * getCurrentFragment looks the fragment up using that destination's name as its tag. When no
 * fragment has that tag, it reports the miss along with every fragment present, asks the activity
 * to show the destination again, and returns what it gets back.
 */
package app.main

import android.content.Intent
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmepage.impact.orderList.OrderListActivity
import com.app.tgtg.model.remote.order.OrderType
import app.fragment.BindingFragment
import app.navigation.Navigator
import app.ui2.Destination
import util.ViewUtils

class MainNavigator(
  val activity: MainActivity,
) {
  /**
   * Exactly one of the two open calls runs. When both ids are null, the order-id call still runs,
   * with a null order id.
   */
  fun navigateToOrder(
    orderId: String? = null,
    storeId: String? = null,
    orderType: OrderType,
  ) {
    // A store id takes precedence over an order id
    if (storeId != null) {
      Navigator.openOrderDefault(
        activity = activity,
        storeId = storeId,
        orderType = orderType,
      )
    } else {
      Navigator.openOrderDefault(
        activity = activity,
        orderId = orderId,
        orderType = orderType,
      )
    }
  }

  /** Opens an order screen by order id or, for a shared order, by invitation id. */
  fun openOrder(
    orderId: String? = null,
    invitationId: String? = null,
    orderType: OrderType,
  ) {
    Navigator.openOrder(activity, orderId, invitationId, orderType, null)
  }

  fun getCurrentFragment(): BindingFragment {
    var fragment =
      activity.supportFragmentManager.findFragmentByTag(startTab.name) as BindingFragment?

    if (fragment == null) {
      val availableFragments = buildString {
        activity.supportFragmentManager.fragments.forEach { f ->
          append(f.toString()).append("\n")
        }
      }

      ViewUtils.reportException(
        NullPointerException(
          "MainNavigator.getCurrentFragment() gave a null fragment " +
              "with tag %s while these fragments were available {\n%s\n}".format(
              startTab.name,
              availableFragments,
            ),
        ),
      )

      // Recreate the fragment for the current tab
      val navigationItemSelectedListener = activity.showDestination(startTab, null)
      fragment = navigationItemSelectedListener
    }
    return fragment
  }

  /** The tab shown now, as the back press reads it. */
  @get:JvmName("currentFragment")
  val currentFragment: BindingFragment get() = getCurrentFragment()

  fun openOrderList() {
    // Request code 1000 identifies this launch when its result comes back to the activity.
    activity.startActivityForResult(
      Intent(activity, OrderListActivity::class.java),
      1000
    )
    @Suppress("DEPRECATION")
    activity.overridePendingTransition(
      R.anim.slide_in_from_right_to_left,
      R.anim.slide_out_from_right_to_left
    )
  }

  companion object {
    /**
     * This value is mutable and shared by the whole process, so changing it changes which tag
     * getCurrentFragment searches for.
     */
    var startTab: Destination = Destination.DISCOVER
  }
}
