package app.launch

import android.app.Activity
import app.discover.FilterPreferences
import app.navigation.Navigator
import app.ui2.Destination
import app.ui2.MainActivityNavigator

/**
 * Starts screens for deep-link routers: an item's details screen, or the main screen on one of its tabs.
 */
object ActivityLauncher {

    /** Opens [itemId] in [itemActivityClass]; the arguments are those of [Navigator.openItemView]. */
    @JvmStatic
    fun startItemDetails(
        itemActivityClass: Class<*>,
        hostActivity: Activity,
        itemId: String,
        deeplinkId: String? = null,
        enterFrom: String? = null,
        displayType: String? = null,
        resumePaymentFlow: Boolean = false,
        finishHost: Boolean = false,
        isFromDeeplink: Boolean = false,
        openedFrom: String? = null,
        fillerType: String? = null,
        deeplinkParameters: HashMap<*, *>? = null,
    ) {
        Navigator.openItemView(
            itemActivityClass, hostActivity, itemId, deeplinkId, enterFrom, displayType,
            resumePaymentFlow, finishHost, isFromDeeplink, openedFrom, fillerType, deeplinkParameters
        )
    }

    /** Opens the main screen on [destination]; [source] tells the tab where it was opened from. */
    @JvmStatic
    fun openMainTab(
        activity: Activity,
        destination: Destination,
        source: String? = null,
        filter: FilterPreferences? = null,
    ) {
        val navigator = MainActivityNavigator(activity, destination, filter = filter)
        navigator.source = source
        navigator.start()
    }
}
