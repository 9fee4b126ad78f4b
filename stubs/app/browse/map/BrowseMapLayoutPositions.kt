// Stand-in for LinearLayoutManager's minified members as ClusterScrollListener calls them: N0 is
// findFirstCompletelyVisibleItemPosition, Q0 findFirstVisibleItemPosition, r(index) the child view at that index.
package app.browse.map

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

internal fun LinearLayoutManager.N0(): Int = findFirstCompletelyVisibleItemPosition()

internal fun LinearLayoutManager.Q0(): Int = findFirstVisibleItemPosition()

internal fun LinearLayoutManager.r(index: Int): View? = getChildAt(index)
