/*
 * Sets the loading state from a URL check: true when the check succeeds and false when it fails,
 * so exactly one branch runs.
 */
package app.main

import com.app.tgtg.activities.main.MainActivityViewModel
import app.util.ValueHolder

suspend fun MainActivityViewModel.checkUrl(url: String) {
    userRepository.checkUrl(url).let { result ->
        if (result.isSuccess) {
            loadingState.value = ValueHolder(true)
        }
        result.exceptionOrNull()?.let {
            loadingState.value = ValueHolder(false)
        }
    }
}
