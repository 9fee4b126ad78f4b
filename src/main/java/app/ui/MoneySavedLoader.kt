package app.ui

import app.error.GenericErrorEvent
import app.error.NetworkErrorType
import app.util.ValueHolder
import com.app.tgtg.activities.tabmepage.impact.moneysaved.MoneySavedViewModel
import java.net.UnknownHostException

class MoneySavedLoader(
    private val viewModel: MoneySavedViewModel,
) {
    /**
     * Loading is cleared on both success and failure. UnknownHostException becomes a network
     * error, and any other failure becomes a generic error.
     */
    suspend fun load() {
        viewModel.repository.getMoneySaved().apply {
            onSuccess { response ->
                viewModel.run {
                    moneySavedData.i(ValueHolder(response))
                    isLoading.i(false)
                }
            }
            exceptionOrNull()?.let { exception ->
                viewModel.run {
                    error.i(
                        if (exception is UnknownHostException) {
                            ValueHolder(NetworkErrorType)
                        } else {
                            ValueHolder(GenericErrorEvent)
                        }
                    )
                    isLoading.i(false)
                }
            }
        }
    }
}
