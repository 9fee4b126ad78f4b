package editdata

import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import oc.DietarySource

/**
 * Saves the diet given by [source] on the user; dietarySaved is told on success, error on failure.
 * The trailing continuation is the one the compiled lambda carried and is not used.
 */
class UpdateDietaryBlock(
    private val viewModel: EditDataViewModel,
    private val source: DietarySource,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            val user = userRepository.currentUser().copy(dietary = source.dietaryPreferences())
            userRepository.update(user)
                .onSuccess { _dietarySaved.value = true }
                .onFailure { _error.value = it }
        }
    }
}
