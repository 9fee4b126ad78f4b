/*
 * Submits a list to the user repository and logs any failure instead of rethrowing it.
 */
package app.main

import com.app.tgtg.activities.main.MainActivityViewModel
import app.util.LogHolder

suspend fun MainActivityViewModel.submitList(list: List<Any>) {
    userRepository.submitList(list).exceptionOrNull()?.let { e ->
        LogHolder.logger.e(e)
    }
}
