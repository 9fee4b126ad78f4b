package app.screens

import android.app.Activity
import app.navigation.Navigator
import com.app.tgtg.activities.itemview.ItemViewActivity

/** Screen starts called with a mask of the arguments left at their defaults. */
object ActivityExtensions {

    /**
     * Opens the item screen for [itemId]. Bit i of [defaults] set means argument i was left at its
     * default: the item view class, null, or false.
     */
    @JvmStatic
    fun startItemView(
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
        fun given(index: Int) = defaults and (1 shl index) == 0
        Navigator.openItemView(
            itemActivityClass.takeIf { given(0) } ?: ItemViewActivity::class.java,
            hostActivity,
            itemId,
            deeplinkId.takeIf { given(3) },
            enterFrom.takeIf { given(4) },
            displayType.takeIf { given(5) },
            resumePaymentFlow && given(6),
            finishHost && given(7),
            isFromDeeplink && given(8),
            openedFrom.takeIf { given(9) },
            fillerType.takeIf { given(10) },
            deeplinkParameters.takeIf { given(11) },
        )
    }
}
