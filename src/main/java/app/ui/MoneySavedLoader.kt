/*
 * Fetches money-saved data through the view model's repository and publishes the outcome into the
 * view model's observable state. A success stores the response in moneySavedData. A failure stores
 * NoInternetError for UnknownHostException and GenericErrorEvent for anything else.
 */
package app.ui

import app.error.GenericErrorEvent
import app.error.NoInternetError
import app.util.ValueHolder
import com.app.tgtg.activities.tabmepage.impact.moneysaved.MoneySavedViewModel
import java.net.UnknownHostException

class MoneySavedLoader(
    private val viewModel: MoneySavedViewModel,
) {
    suspend fun load() {
        viewModel.repository.getMoneySaved().apply {
            onSuccess { response ->
                viewModel.run {
                    moneySavedData.value = ValueHolder(response)
                    isLoading.value = false
                }
            }
            // Only one of the two blocks runs, because a result carries either a value or an
            // exception. Both paths clear isLoading.
            exceptionOrNull()?.let { exception ->
                viewModel.run {
                    error.setValue(
                        if (exception is UnknownHostException) {
                            ValueHolder(NoInternetError)
                        } else {
                            ValueHolder(GenericErrorEvent)
                        }
                    )
                    isLoading.value = false
                }
            }
        }
    }
}
