package valravik

import com.app.tgtg.activities.demographics.DemographicsViewModel
import com.app.tgtg.model.remote.user.requests.DietaryPreferences
import com.app.tgtg.model.remote.user.requests.UserDemographicsUpdate

suspend fun dietaryUpdate(
    viewModel: DemographicsViewModel,
    dietary: DietaryPreferences?
) {
    val userId = viewModel.userRepository.currentUser.userId

    // A null preference sets dietarySkipped, so the request records this step as skipped.
    val update = UserDemographicsUpdate(
        userId = userId,
        dietarySkipped = dietary == null,
        dietary = dietary
    )

    // The cached user keeps its old dietary value when the update fails.
    viewModel.userRepository.updateDemographics(update).fold(
        onSuccess = {
            viewModel.userRepository.currentUser.dietary = dietary
        },
        onFailure = {

        }
    )
}
