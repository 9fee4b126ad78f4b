/*
 * Lays out SearchFragment's list and sends its impressions once, after the first layout that shows
 * an item; the fragment's firstLoad flag guards this.
 */
package com.app.tgtg.activities.main.fragments.discover

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.discover.SearchFragment

class SearchLayoutManager(val handler: SearchFragment) : LinearLayoutManager(handler.requireContext()) {
  override fun onLayoutCompleted(state: RecyclerView.State) {
    super.onLayoutCompleted(state)
    if (handler.firstLoad) {
      // First 0 and last 3 count 4 visible rows; with nothing shown the last position is -1 and
      // nothing is sent.
      if (findLastVisibleItemPosition() >= 0 && findLastVisibleItemPosition() - findFirstVisibleItemPosition() + 1 > 0) {
        handler.firstLoad = false
        SearchFragment.sendImpressions(handler)
      }
    }
  }

  override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
    return RecyclerView.LayoutParams(-1, -2)
  }
}
