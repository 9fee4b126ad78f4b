package editdata

import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the countries an address can be in and posts them, as an ArrayList, to addressOptions.
 * The trailing continuation is the one the compiled lambda carried and is not used.
 */
class LoadAddressOptionsBlock(
    private val viewModel: EditDataViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val countries = viewModel.appRepository.getCountries().orEmpty()
        viewModel.addressOptions.value = ArrayList(countries)
    }
}
