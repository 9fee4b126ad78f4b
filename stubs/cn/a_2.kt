// Stand-in for the minified endless-scroll listener of a list-adapter library: asks for the next page
// (d(page)) when the list is scrolled near its end; the footer adapter's rows are not counted.
package cn

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class a_2(private val footerAdapter: wm.a_2<*>) : RecyclerView.OnScrollListener() {

    /** The row count seen when the last page was asked for. */
    @JvmField var a: Int = 0

    /** True while a page is on its way. */
    @JvmField var b: Boolean = true

    /** The number of the last page asked for. */
    @JvmField var h: Int = 0

    /** Rows left below the visible ones when the next page is asked for. */
    private val visibleThreshold = 5

    /** Loads page [page]. */
    abstract fun d(page: Int)

    /** The fields and the page load under the names the screens use. */
    var previousTotal: Int
        get() = a
        set(value) { a = value }

    var isLoading: Boolean
        get() = b
        set(value) { b = value }

    var currentPage: Int
        get() = h
        set(value) { h = value }

    fun loadPage(page: Int) = d(page)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val visibleCount = recyclerView.childCount
        val totalCount = layoutManager.itemCount - footerAdapter.size
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        if (b && totalCount > a) {
            b = false
            a = totalCount
        }
        if (!b && totalCount - visibleCount <= firstVisible + visibleThreshold) {
            h++
            d(h)
            b = true
        }
    }
}
