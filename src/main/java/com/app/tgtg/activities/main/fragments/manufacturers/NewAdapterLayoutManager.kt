/*
 * Lays out a vertical list whose rows fill the parent's width and take their content's height by
 * default; the layout-completed hook only passes through to LinearLayoutManager.
 */
package com.app.tgtg.activities.main.fragments.manufacturers

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class NewAdapterLayoutManager(context: Context) : LinearLayoutManager(context) {
  override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
    return RecyclerView.LayoutParams(
      RecyclerView.LayoutParams.MATCH_PARENT,
      RecyclerView.LayoutParams.WRAP_CONTENT
    )
  }

  override fun onLayoutCompleted(state: RecyclerView.State) {
    super.onLayoutCompleted(state)
  }
}
