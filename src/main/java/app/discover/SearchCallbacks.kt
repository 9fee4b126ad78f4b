package app.discover

import app.checkout.overview.LoadingPopup
import app.error.DiscoverError
import app.error.NetworkErrorType
import app.error.NoInternetError
import app.util.ValueHolder

/**
 * Observers of the search screen, in [DiscoverBrowseCallback]'s form: [kind] 0 an impression to
 * report, 1 the suggestions beyond the radius, 2 the loading flag, 3 the connection, else a list
 * error (a one-time [ValueHolder] of it, as app.browse2's loaders post it).
 */
class SearchCallbacks(
    private val fragment: SearchFragment,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0, 1, 3 -> DiscoverBrowseCallback(fragment, kind).invoke(value)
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
            else -> {
                val event = value as? ValueHolder ?: return Unit
                if (event.dirty) return Unit
                event.dirty = true
                // An unknown host is the device being offline.
                val error = when (val payload = event.payload) {
                    NetworkErrorType.UNKNOWN_HOST -> NoInternetError
                    is DiscoverError -> payload
                    else -> return Unit
                }
                DiscoverBrowseCallback(fragment, kind).invoke(error)
            }
        }
        return Unit
    }
}
