/*
 * Moves the money-saved list one month back (action 0) or forward (any other action) from the row
 * position captured at bind time. It reaches the owning MoneySavedActivity by casting the
 * adapter's itemClickCallback, then scrolls that activity's RecyclerView and calls setCurrentMonth
 * with the new index.
 */
package app.ui

import android.view.View
import com.app.tgtg.activities.tabmepage.impact.moneysaved.MoneySavedActivity

class MoneySavedPagerClickListener(
    private val adapter: MoneySavedAdapter,
    private val position: Int,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val adapter = adapter
        val position = position
        when (action) {
            0 -> (adapter.itemClickCallback as MoneySavedActivity).also { activity ->
                // prev
                if (position > 0 && activity.adapter.items.size > position - 1) {
                    activity.binding.recyclerView.smoothScrollToPosition(position - 1)
                    activity.setCurrentMonth(position - 1)
                }
            }
            else -> (adapter.itemClickCallback as MoneySavedActivity).also { activity ->
                // next
                if (activity.adapter.items.size > position + 1) {
                    activity.binding.recyclerView.smoothScrollToPosition(position + 1)
                    activity.setCurrentMonth(position + 1)
                }
            }
        }
    }
}
