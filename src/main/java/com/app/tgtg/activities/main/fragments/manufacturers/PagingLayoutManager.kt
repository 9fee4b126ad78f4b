/*
 * Lays out a vertical list. After each finished layout pass, it starts the next page load that
 * viewModel has marked as pending, once at least one row is on screen.
 */
package com.app.tgtg.activities.main.fragments.manufacturers

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.itemdetails.PromotionFragment

class PagingLayoutManager(private val viewModel: PromotionFragment, context: Context) : LinearLayoutManager(context) {
  override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
    return RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
  }

  override fun onLayoutCompleted(state: RecyclerView.State) {
    super.onLayoutCompleted(state)

    with(viewModel) {
      if (!pendingLoad) return
      // A position of -1 means no row is visible. For example, rows 0 to 4 on screen give 5.
      // pendingLoad is cleared before loadNextPage so the next layout pass cannot start the load
      // again.
      findLastVisibleItemPosition().takeIf { it >= 0 }?.let { current ->
        val visibleItems = current - findFirstVisibleItemPosition() + 1
        if (visibleItems > 0) {
          pendingLoad = false
          loadNextPage()
        }
      }
    }
  }
}
