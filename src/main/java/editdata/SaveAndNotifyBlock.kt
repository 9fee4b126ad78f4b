package editdata

import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the profile fields drafted on the edit screen (a blank text or unset choice keeps the
 * user's value) and runs [action] once the backend has taken them; a failure goes to error. The
 * trailing continuation is the one the compiled lambda carried and is not used.
 */
class SaveAndNotifyBlock(
    private val viewModel: EditDataViewModel,
    private val action: Runnable?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    /** As the edit screen's save button starts it: [action] shows a popup once saved. */
    constructor(viewModel: EditDataViewModel, action: () -> Unit) : this(viewModel, Runnable(action), null)

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            val user = userRepository.currentUser()
            val edited = user.copy(
                name = displayName.ifBlank { user.name },
                phoneNumber = phoneNumber.ifBlank { user.phoneNumber },
                gender = gender ?: user.gender,
                dietary = dietaryPreferences ?: user.dietary,
            )
            userRepository.update(edited)
                .onSuccess { action?.run() }
                .onFailure { _error.value = it }
        }
    }
}
