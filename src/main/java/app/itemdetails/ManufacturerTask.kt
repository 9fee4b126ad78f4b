/*
 * A Runnable whose action code selects one of four fragment tasks. Code 0 advances paging and
 * fetches a page. Code 1 sends an error event whose action calls fragment.fetchPage, code 2 sends
 * the empty-result error, and any other code sends the no-internet error.
 */
package app.itemdetails

import app.error.EmptyResultError
import app.error.ErrorEvent
import app.error.NoInternetError

internal class ManufacturerTask(private val fragment: PromotionFragment, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val requestCounter = PromotionFragment.DEFAULT_REQUEST
                val viewModel = fragment.viewModel
                val page = viewModel.currentPage

                // The page fetched is the one read before incrementing, and the fetch runs even
                // after the limit is passed. For example, with pageLimit 3 and currentPage 4,
                // pagingEnded is set, currentPage becomes 5 and page 4 is still fetched.
                if (page > viewModel.pageLimit) {
                    viewModel.pagingEnded = true
                }
                viewModel.currentPage = page + 1
                fragment.viewModel.fetchPage(page, fragment.pagingManufacturerAdapter)
            }
            1 -> PromotionFragment.sendEvent(fragment, ErrorEvent { fragment.fetchPage() })
            2 -> PromotionFragment.sendEvent(fragment,
                EmptyResultError
            )
            else -> PromotionFragment.sendEvent(fragment,
                NoInternetError
            )
        }
    }
}
