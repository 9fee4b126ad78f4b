// Stand-in for LinearLayoutManager's minified position getters as FavoritesLayoutManager calls them:
// R0 is findLastVisibleItemPosition, Q0 findFirstVisibleItemPosition.
package com.app.tgtg.activities.main.fragments.favorites

import androidx.recyclerview.widget.LinearLayoutManager

internal fun LinearLayoutManager.R0(): Int = findLastVisibleItemPosition()

internal fun LinearLayoutManager.Q0(): Int = findFirstVisibleItemPosition()
