package valravik

import com.app.tgtg.activities.demographics.DemographicsViewModel
import com.app.tgtg.model.remote.user.requests.UserDemographicsUpdate

suspend fun birthDateUpdate(
    viewModel: DemographicsViewModel,
    birthDate: String?
) {
    val userId = viewModel.userRepository.currentUser.userId

    // A null birth date is sent with birthDateSkipped set to true.
    val update = UserDemographicsUpdate(
        userId = userId,
        birthDateSkipped = birthDate == null,
        birthDate = birthDate,
    )

    // The cached user is changed only after the server accepts the update.
    viewModel.userRepository.updateDemographics(update).fold(
        onSuccess = {
            viewModel.userRepository.currentUser.birthDate = birthDate
        },
        onFailure = {

        }
    )
}
