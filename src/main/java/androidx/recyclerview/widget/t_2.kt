package androidx.recyclerview.widget

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.discover.DiscoverFragment
import app.discover.view.CarouselView
import com.app.tgtg.activities.flashsales.list.FlashSalesListActivity

/**
 * The app's list scroll listeners, chosen by [kind]. Kind 6: a discover carousel refreshes its page
 * dots and padding once a scroll comes to rest ([target] is the CarouselView); kind 1: the flash sales
 * list counts the sales on screen as seen once a scroll comes to rest; kind 3: when the user starts
 * dragging Discover's bucket list, its search field loses focus and the keyboard closes, so the list
 * is not covered while browsing ([target] is the DiscoverFragment).
 */
class t_2(private val kind: Int, private val target: Any) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            1 -> if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                (target as FlashSalesListActivity).trackImpressions()
            }
            3 -> if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                val searchBox = (target as DiscoverFragment).binding?.searchPlusFilterView?.searchBox ?: return
                if (searchBox.hasFocus()) {
                    searchBox.clearFocus()
                    val imm = recyclerView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.hideSoftInputFromWindow(searchBox.windowToken, 0)
                }
            }
            6 -> if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                CarouselView.refreshOnLayout(target as CarouselView)
            }
        }
    }
}
