package app.discover

import databinding.FragmentSearchBinding

/** The Discover tab's fragment, which holds the search screen as a child. */
typealias FragmentDiscover = DiscoverFragment

/** What the search screen shows now: [resultType] 1 is a first page of results, 2 a later page. */
class BrowseResult(val resultType: Int)

/** The search's current result page, for the loading popup (which covers only a first page). */
val SearchFragment.currentBrowseResult: BrowseResult
    get() = BrowseResult(if (page <= 1) 1 else 2)

/** The loading popup, built on first use. */
val SearchFragment.loadingPopupDelegate: Lazy<Any?>
    get() = loadingPopup

/** The screen's views while it has them, else null. */
val SearchFragment.binding: FragmentSearchBinding?
    get() = _binding

/** A retry the search screen's error view runs: [kind] 3 asks for the first page of results again. */
class RefreshRequestExecutor(private val fragment: SearchFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> fragment.refreshResults()
            else -> throw UnsupportedOperationException("RefreshRequestExecutor kind $kind")
        }
    }
}
