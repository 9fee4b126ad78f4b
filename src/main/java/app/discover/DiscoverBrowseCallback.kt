/*
 * Routes the browse screen's observed values to one of five handlers chosen by `kind`. Each
 * handler casts the incoming value to the type it expects. Impressions go to the view model's
 * event repository, and suggestion lists are appended to the results adapter under a distance
 * header. Loading flags show or dismiss the loading popup, connectivity changes hide the
 * activity's message bar, and every other kind shows the value as an error. A value of the wrong
 * type for the chosen kind throws a ClassCastException at the cast.
 */
package app.discover

import com.app.tgtg.R
import com.app.tgtg.customview.MessageBarView
import app.util.ViewExtensions
import app.dordanex.SuggestionsHeaderItem
import wd.DiscoverError
import wd.ErrorEvent
import app.checkout.overview.LoadingPopup
import app.model.Impression

// Shared callback for the browse screen; `kind` selects which event it handles.
class DiscoverBrowseCallback(
    val fragment: SearchFragment,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?): Unit {
        when (kind) {
            0 -> {
                val event = value as Impression
                val viewModel = fragment.browseViewModel
                viewModel.eventRepository.trackImpression(event)
                return
            }
            1 -> {
                val suggestions = value as ArrayList<*>
                // An empty list adds nothing, not even the header, so the header only appears when
                // suggestions follow it.
                if (!suggestions.isEmpty()) {
                    // The header goes into the inner item adapter before the suggestions are
                    // added, so it sits above them. Its text formats 20 into the miles string or
                    // 30 into the kilometre string, depending on the unit setting.
                    fragment.resultsAdapter.itemAdapter.add(
                        listOf(
                            SuggestionsHeaderItem(
                                if (ViewExtensions.usesImperialUnits()) {
                                    String.format(
                                        fragment.getString(R.string.discover_search_max_distance_suggestions_mi),
                                        20
                                    )
                                } else {
                                    String.format(
                                        fragment.getString(R.string.discover_search_max_distance_suggestions_km),
                                        30
                                    )
                                }
                            )
                        )
                    )
                    fragment.resultsAdapter.add(suggestions)
                }
                return
            }
            2 -> {
                val isLoading = value as Boolean
                // The popup is shown only when loading is true, the fragment is visible, a current
                // browse result exists and its resultType is 1. Every other combination dismisses
                // it, so a false value always hides it.
                if (isLoading && fragment.isVisible()) {
                    val currentBrowseResult = fragment.currentBrowseResult
                    if (currentBrowseResult != null) {
                        val resultType = currentBrowseResult.resultType
                        if (resultType == 1) {
                            val loadingDialog = fragment.loadingPopupDelegate.value as LoadingPopup
                            // Requires the fragment's binding to be set; the popup is anchored to
                            // its root view.
                            val binding = fragment.binding!!
                            val skeletonContainer = binding.root
                            loadingDialog.show(skeletonContainer)
                        } else {
                            (fragment.loadingPopupDelegate.value as LoadingPopup).dismiss()
                        }
                    } else {
                        (fragment.loadingPopupDelegate.value as LoadingPopup).dismiss()
                    }
                } else {
                    (fragment.loadingPopupDelegate.value as LoadingPopup).dismiss()
                }
                return
            }
            3 -> {
                val isConnected = value as Boolean
                // A false value does nothing; only regaining connection hides the bar, and a
                // missing bar view is ignored.
                if (isConnected) {
                    val parentFragment = fragment.requireParentFragment()
                    val messageBar: MessageBarView? =
                        (parentFragment as FragmentDiscover).requireActivity().findViewById(
                            R.id.discoverMessageBar
                        )
                    if (messageBar != null) {
                        messageBar.hide()
                        return
                    } else {
                        return
                    }
                } else {
                    return
                }
            }
            else -> {
                // Every kind other than 0 to 3 treats the value as a DiscoverError and passes it
                // to SearchFragment.showError.
                val error = value as DiscoverError
                // Errors offering a retry get a fresh retry action bound to this fragment.
                if (error is ErrorEvent) {
                    val retryAction = RefreshRequestExecutor(fragment, 3)
                    val errorEvent = ErrorEvent(retryAction)
                    SearchFragment.showError(fragment, errorEvent)
                } else {
                    SearchFragment.showError(fragment, error)
                }
                return
            }
        }
    }
}
