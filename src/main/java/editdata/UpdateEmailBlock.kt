package editdata

import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataViewModel
import com.app.tgtg.model.remote.user.requests.EmailChangeRequest
import emailstatus.EmailAction
import emailstatus.EmailResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Asks the backend to change the user's email to [newEmail]. A pending change is cancelled the
 * same way, by asking for the current email again. emailSaved is told on success, and
 * emailResult on either outcome. The trailing continuation is the one the compiled lambda carried and is not used.
 */
class UpdateEmailBlock(
    private val viewModel: EditDataViewModel,
    private val newEmail: String,
    private val action: EmailAction?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            _loading.value = true
            userRepository.apiService.requestEmailChange(EmailChangeRequest(newEmail))
                .onSuccess {
                    // A new email is kept as the draft until the user has verified it.
                    if (action == EmailAction.SAVE_NEW_CHANGE) email = newEmail
                    _emailSaved.value = true
                    emailResult.l(EmailResult(true, action))
                }
                .onFailure { emailResult.l(EmailResult(false, action)) }
            _loading.value = false
        }
    }
}
