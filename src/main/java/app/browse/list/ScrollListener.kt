/*
 * Pages a RecyclerView for the browse list in mode 0 or for SearchFragment otherwise: d stores the
 * page on the fragment and asks the view model for it, and onScrolled records impressions once a
 * scroll moves more than 10 pixels either way.
 */
package app.browse.list

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.discover.SearchFragment
import app.tasks.NpsDelayedTask
import util.ViewUtils
import android.os.Handler

class ScrollListener(private val fragment: Fragment, footerAdapter: wm.a_2<*>, private val mode:Int) : cn.a_2(footerAdapter) {
    // Called with the number of the page to load
    override fun d(page: Int) {
        when(mode){
            0 ->{
                val listFragment = fragment as FragmentBrowseList
                listFragment.scrollState = page
                // The task is posted to the current thread's looper, so it runs after this call
                // returns and after the fetch below has been asked for.
                Handler().post(NpsDelayedTask(listFragment,page,1))
                listFragment.browseViewModel.fetchListItems(ViewUtils.getSearchRadius(), page, 20)
            }
            else ->{
                val searchFragment = fragment as SearchFragment
                searchFragment.page = page
                // Search loads everything as page 1 with 400 items; later pages only update
                // the fragment's page.
                if (page == 1) {
                    searchFragment.browseViewModel.searchListItems(ViewUtils.getSearchRadius(), page, 400)
                }
            }
        }
    }
    
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (mode) {
            0 -> {
                super.onScrolled(recyclerView, dx, dy)
                // A scroll of 10 pixels or less either way, such as dy = 5, records no
                // impressions.
                if (dy < -10 || dy > 10) {
                    (fragment as FragmentBrowseList).recordImpressions()
                }
            }
            else ->{
                super.onScrolled(recyclerView, dx, dy)
                if (dy < -10 || dy > 10) {
                    SearchFragment.trackImpressions(fragment as SearchFragment)
                }
            }
        }
    }
}
