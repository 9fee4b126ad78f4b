package y8

import com.app.tgtg.activities.demographics.DemographicsViewModel
import com.app.tgtg.model.remote.DemographicsScreens
import com.app.tgtg.model.remote.user.requests.DietaryPreferences
import com.app.tgtg.model.remote.user.requests.UserGender
import kotlinx.coroutines.CoroutineScope
import valravik.birthDateUpdate
import valravik.dietaryUpdate
import valravik.genderUpdate

/**
 * One demographics answer as a coroutine block: [questionId] names the question (its screen) and [answer] the
 * choice, sent as that question's update.
 */
class e_2(
    private val viewModel: DemographicsViewModel,
    private val questionId: String,
    private val answer: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (DemographicsScreens.valueOf(questionId)) {
            DemographicsScreens.GENDER -> genderUpdate(viewModel, UserGender.valueOf(answer))
            DemographicsScreens.BIRTH_DATE -> birthDateUpdate(viewModel, answer)
            DemographicsScreens.DIETARY_PREFERENCE -> dietaryUpdate(viewModel, DietaryPreferences.valueOf(answer))
        }
    }
}
