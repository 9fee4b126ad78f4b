package valravik

import com.app.tgtg.activities.demographics.DemographicsViewModel
import com.app.tgtg.model.remote.user.requests.UserDemographicsUpdate
import com.app.tgtg.model.remote.user.requests.UserGender

suspend fun genderUpdate(
    viewModel: DemographicsViewModel,
    gender: UserGender?
) {
    val userId = viewModel.userRepository.currentUser.userId

    // A null gender is sent with genderSkipped set to true.
    val update = UserDemographicsUpdate(
        userId = userId,
        genderSkipped = gender == null,
        gender = gender,
    )

    // The cached gender is replaced only when the update succeeds.
    viewModel.userRepository.updateDemographics(update).fold(
        onSuccess = {
            viewModel.userRepository.currentUser.gender = gender
        },
        onFailure = {

        }
    )
}
