package app.profile

import kotlin.coroutines.Continuation

/**
 * Follows the main screen's business mode for the profile tab: each value is handed to the view
 * model, whose screen hides the loyalty card and badges entry while business mode is on.
 */
class ProfileStateCollector(
    private val fragment: ProfileFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(isBusinessMode: Boolean) {
        fragment.viewModel.businessMode.emit(isBusinessMode)
    }
}
