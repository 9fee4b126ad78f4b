/*
 * Lays out FavoritesFragment's list and, after the first layout that passes the position check,
 * clears the fragment's isFirstLoad and tracks its impressions once.
 */
package com.app.tgtg.activities.main.fragments.favorites

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import favorites.FavoritesFragment

class FavoritesLayoutManager(val handler: FavoritesFragment) : LinearLayoutManager(handler.requireContext()) {
  override fun onLayoutCompleted(state: RecyclerView.State) {
    super.onLayoutCompleted(state)
    if (!handler.isFirstLoad) return

    if (R0() >= 0 && R0() - Q0() + 1 > 0) {
      // Cleared before tracking, so later layouts return early.
      handler.isFirstLoad = false
      FavoritesFragment.trackImpressions(handler)
    }
  }

  override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
    return RecyclerView.LayoutParams(-1, -2)
  }
}
