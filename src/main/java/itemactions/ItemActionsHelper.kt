package itemactions

import android.app.Activity
import app.navigation.Navigator
import com.app.tgtg.activities.itemview.ItemViewActivity

/**
 * Opens an item screen from a list row, as the compiled default-argument call of
 * [Navigator.Companion.openItemView]: each set bit of [defaults] (bit n for argument n) means
 * argument n was left out and takes its default.
 */
object ItemActionsHelper {

    @JvmStatic
    fun openItem(
        itemActivityClass: Class<*>?,
        hostActivity: Activity,
        itemId: String,
        deeplinkId: String?,
        enterFrom: String?,
        displayType: String?,
        resumePaymentFlow: Boolean,
        finishHost: Boolean,
        isFromDeeplink: Boolean,
        openedFrom: String?,
        fillerType: String?,
        deeplinkParameters: HashMap<*, *>?,
        defaults: Int,
    ) {
        fun left(index: Int) = defaults and (1 shl index) != 0
        Navigator.openItemView(
            if (left(0) || itemActivityClass == null) ItemViewActivity::class.java else itemActivityClass,
            hostActivity,
            itemId,
            if (left(3)) null else deeplinkId,
            if (left(4)) null else enterFrom,
            if (left(5)) null else displayType,
            if (left(6)) false else resumePaymentFlow,
            if (left(7)) false else finishHost,
            if (left(8)) false else isFromDeeplink,
            if (left(9)) null else openedFrom,
            if (left(10)) null else fillerType,
            if (left(11)) null else deeplinkParameters,
        )
    }
}
