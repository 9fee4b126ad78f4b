package app.identity

import android.app.Activity
import android.graphics.Point
import util.ViewUtils

/**
 * Width of a card in a horizontal discover list: the display width less [peekDp] (so the next
 * card shows at the edge) and [marginDp]. Measured from the first activity and kept after that.
 */
class ScreenSizer(private val peekDp: Int, private val marginDp: Int) {

    private var cachedWidth = -1

    fun calculateWidth(activity: Activity): Int {
        if (cachedWidth == -1) {
            val point = Point()
            activity.windowManager.defaultDisplay.getSize(point)
            cachedWidth = point.x - ViewUtils.dp(peekDp + marginDp)
        }
        return cachedWidth
    }
}
