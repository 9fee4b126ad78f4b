package app.main

import com.app.tgtg.activities.main.MainActivityViewModel

/**
 * Suspends until refreshUser returns; its result is not inspected.
 */
suspend fun MainActivityViewModel.refreshData() {
    userRepository.refreshUser()
}
