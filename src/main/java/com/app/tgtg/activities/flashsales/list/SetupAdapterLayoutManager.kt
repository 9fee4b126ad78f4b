package com.app.tgtg.activities.flashsales.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The flash sales list's layout manager. A list that had no rows on screen when its bucket came
 * ([FlashSalesListActivity.shouldRunOnLayout]) counts its impressions once a layout shows some.
 */
class SetupAdapterLayoutManager(private val activity: FlashSalesListActivity) : LinearLayoutManager(activity) {

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        if (activity.shouldRunOnLayout && findFirstVisibleItemPosition() > -1) {
            activity.shouldRunOnLayout = false
            activity.onRecyclerLaidOut()
        }
    }
}
