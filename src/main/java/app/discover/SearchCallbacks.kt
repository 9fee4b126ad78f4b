package app.discover

import androidx.recyclerview.widget.RecyclerView
import app.checkout.overview.LoadingPopup
import app.list.ListRow
import app.model.Impression

/**
 * Observers of the search screen; [kind] picks the value: 0 an impression to report, 1 whether
 * more pages can come, 2 the loading flag, 3 the page asked for, 4 the rows of a loaded page.
 */
class SearchCallbacks(
    private val fragment: SearchFragment,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> fragment.browseViewModel.eventRepository.trackImpression(value as Impression)
            1 -> {
                // With no more pages the loading footer goes away.
                if (value == false) fragment.footerAdapter.clear()
            }
            2 -> {
                val popup = fragment.loadingPopup.value as LoadingPopup
                val binding = fragment._binding
                // The popup covers only the first page; later pages load under the list.
                if (value == true && fragment.isVisible && fragment.page <= 1 && binding != null) {
                    popup.show(binding.root)
                } else {
                    popup.hide()
                }
            }
            3 -> (value as? Int)?.let { fragment.page = it }
            else -> {
                val rows = (value as? List<*>)?.filterIsInstance<ListRow>() ?: return Unit
                // A first page replaces the list; later pages are appended.
                if (fragment.page <= 1) {
                    fragment.resultsAdapter.reset()
                    fragment.firstLoad = true
                }
                fragment.footerAdapter.clear()
                fragment.resultsAdapter.addRows(rows)
                val binding = fragment._binding
                if (binding != null && rows.isNotEmpty()) {
                    (binding.rvListItems as RecyclerView).visibility = android.view.View.VISIBLE
                }
            }
        }
        return Unit
    }
}
