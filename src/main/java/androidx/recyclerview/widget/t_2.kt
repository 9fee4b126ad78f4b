package androidx.recyclerview.widget

import app.discover.view.CarouselView
import com.app.tgtg.activities.flashsales.list.FlashSalesListActivity

/**
 * The app's list scroll listeners, chosen by [kind]. Kind 6: a discover carousel refreshes its page
 * dots and padding once a scroll comes to rest ([target] is the CarouselView); kind 1: the flash sales
 * list counts the sales on screen as seen once a scroll comes to rest.
 */
class t_2(private val kind: Int, private val target: Any) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            1 -> if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                (target as FlashSalesListActivity).trackImpressions()
            }
            6 -> if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                CarouselView.refreshOnLayout(target as CarouselView)
            }
        }
    }
}
