package app.checkout.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment

/**
 * Runs once a checkout page's payment icon row is laid out (mode 0 the checkout sheet, 10 the
 * order overview). Icons that do not fit the
 * row's width entirely are hidden, so the row never shows a cut-off icon. [iconResIds] are the
 * resource icons the row was filled with.
 */
class PaymentIconsLayoutListener(
    private val row: View,
    private val fragment: Fragment,
    private val iconResIds: Set<Int>,
    private val mode: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // One pass is enough: the row's size is known now.
        row.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (fragment.view == null) return
        val group = row as? ViewGroup ?: return
        val available = group.width - group.paddingLeft - group.paddingRight
        if (available <= 0) return
        var used = 0
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            val params = child.layoutParams as? ViewGroup.MarginLayoutParams
            val width = child.width + (params?.leftMargin ?: 0) + (params?.rightMargin ?: 0)
            used += width
            if (used > available) {
                child.visibility = View.GONE
            }
        }
    }
}
