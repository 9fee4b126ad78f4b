/*
 * Runs one of three search-UI steps on the Discover fragment, chosen by mode. Mode 0 clears the
 * bucket list adapter, places a new SearchFragment in the bottom container, animates the bottom
 * bar and sets search bar visibility. Mode 1 only shows the container when visible is true. Any
 * other mode only hides it when visible is false. The two-argument constructor fixes mode to 0.
 */
package app.discover

import android.view.View
import com.app.tgtg.R

class SearchBarTask : Runnable {

    val mode: Int
    val visible: Boolean
    val fragment: DiscoverFragment

    constructor(fragment: DiscoverFragment, visible: Boolean) {
        mode = 0
        this.visible = visible
        this.fragment = fragment
    }

    /**
     * The parameter order differs from the two-argument constructor: visible comes first and mode
     * is given explicitly.
     */
    constructor(visible: Boolean, fragment: DiscoverFragment, mode: Int) {
        this.mode = mode
        this.visible = visible
        this.fragment = fragment
    }

    override fun run() {
        when (mode) {
            0 -> {
                // Mode 0 dereferences binding with !!, whereas modes 1 and others use safe calls
                // and do nothing when binding is null.
                fragment.binding!!.bucketListRecyclerView.setAdapter(null)
                val fm = fragment.childFragmentManager
                val transaction = fm.beginTransaction()
                // Puts the search fragment into the bottom container
                transaction.replace(R.id.searchBottomView, SearchFragment(), "FRAGMENT_SEARCH")
                // commit() schedules the replacement on the fragment manager rather than running
                // it immediately.
                transaction.commit()
                fragment.animateBottomBar(true)
                fragment.binding!!.searchPlusFilterView.setSearchVisible(visible, false)
            }
            1 -> {
                if (visible) {
                    fragment.binding?.searchBottomView?.visibility = View.VISIBLE
                }
            }
            else -> {
                // A mode other than 0 or 1 combined with visible true changes nothing.
                if (!visible) {
                    fragment.binding?.searchBottomView?.visibility = View.GONE
                }
            }
        }
    }
}
