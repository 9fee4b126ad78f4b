package app.identity

import android.app.Activity
import android.graphics.Point
import util.ViewUtils

/**
 * Width of a card in a horizontal discover list: the display width less [peekDp] (so the next
 * card shows at the edge) and [marginDp], measured from the given activity's display on every call.
 */
class ScreenSizer(private val peekDp: Int, private val marginDp: Int) {

    fun calculateWidth(activity: Activity): Int {
        val point = Point()
        activity.windowManager.defaultDisplay.getSize(point)
        return point.x - ViewUtils.dp(peekDp + marginDp)
    }
}
