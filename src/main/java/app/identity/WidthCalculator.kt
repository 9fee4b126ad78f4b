package app.identity

import android.app.Activity

/**
 * Width of an item card in a store page's item grid: the display width less [peekDp] and
 * [marginDp], measured on every call (as [ScreenSizer] does).
 */
class WidthCalculator(peekDp: Int, marginDp: Int) {

    private val sizer = ScreenSizer(peekDp, marginDp)

    fun calculate(activity: Activity): Int = sizer.calculateWidth(activity)
}
