/*
 * Lays out the browse list vertically, with each row full width and as tall as its content. After
 * every layout pass it checks the fragment's needsReload flag. When the flag is set and at least
 * one item is on screen, it clears the flag and records impressions.
 */
package com.app.tgtg.activities.main.fragments.browse.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.browse.list.FragmentBrowseList as BrowseListFragment

class BrowseListLayoutManager(val fragment: BrowseListFragment) :
    LinearLayoutManager(fragment.requireContext()) {
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        if (!fragment.needsReload) {
            return
        }

        // findLastVisibleItemPosition returns -1 when nothing is laid out, so an empty list keeps
        // the flag set for a later pass.
        if (findLastVisibleItemPosition() >= 0 &&
            findLastVisibleItemPosition() - findFirstVisibleItemPosition() + 1 > 0
        ) {
            // The flag is cleared first, so impressions are recorded only once per reload.
            fragment.needsReload = false
            fragment.recordImpressions()
        }
    }
}
