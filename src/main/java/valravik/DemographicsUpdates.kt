package valravik

import com.app.tgtg.activities.demographics.DemographicsViewModel
import com.app.tgtg.model.remote.user.requests.DietaryPreferences
import com.app.tgtg.model.remote.user.requests.UserGender
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The gender answer as a coroutine block: runs [genderUpdate]. */
class GenderUpdate(val viewModel: DemographicsViewModel, val gender: UserGender?, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = genderUpdate(viewModel, gender)
}

/** The birth date answer as a coroutine block: runs [birthDateUpdate]. */
class BirthDateUpdate(val viewModel: DemographicsViewModel, val birthDate: String?, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = birthDateUpdate(viewModel, birthDate)
}

/** The dietary answer as a coroutine block: runs [dietaryUpdate]. */
class DietaryUpdate(val viewModel: DemographicsViewModel, val dietary: DietaryPreferences?, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = dietaryUpdate(viewModel, dietary)
}
