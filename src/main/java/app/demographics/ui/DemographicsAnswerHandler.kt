/*
 * Receives a question's answer and casts it to the type that caseIndex expects. It then starts a
 * coroutine in the view model's scope to save the answer and calls onDone. Case 0 expects a
 * UserGender, case 1 a String for BirthDateUpdate, and any other case DietaryPreferences.
 */
package app.demographics.ui

import androidx.lifecycle.viewModelScope
import valravik.BirthDateUpdate
import valravik.DietaryUpdate
import valravik.GenderUpdate
import com.app.tgtg.activities.demographics.questions.DemographicsQuestionsFragment
import com.app.tgtg.model.remote.user.requests.DietaryPreferences
import com.app.tgtg.model.remote.user.requests.UserGender
import kotlinx.coroutines.launch

/**
 * Stores a demographics answer through the view model and then moves on.
 */
class DemographicsAnswerHandler(
    private val fragment: DemographicsQuestionsFragment,
    private val onDone: Function0<Unit>,
    private val caseIndex: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                // A value of another type, or null, fails this cast and throws before anything is
                // launched or onDone runs.
                val gender = value as UserGender
                val model = fragment.viewModel
                model.viewModelScope.launch(block = GenderUpdate(model, gender, null))
                // onDone runs as soon as launch returns, without waiting for the update coroutine,
                // so moving on never depends on the save finishing or succeeding.
                onDone()
            }

            1 -> {
                val answer = value as String
                val model = fragment.viewModel
                model.viewModelScope.launch(block = BirthDateUpdate(model, answer, null))
                onDone()
            }

            else -> {
                val preferences = value as DietaryPreferences
                val model = fragment.viewModel
                model.viewModelScope.launch(block = DietaryUpdate(model, preferences, null))
                onDone()
            }
        }
    }
}
