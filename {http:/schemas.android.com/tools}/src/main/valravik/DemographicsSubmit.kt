package valravik

import com.app.tgtg.activities.demographics.DemographicsViewModel
import com.app.tgtg.model.remote.user.requests.UserDemographicsUpdate

suspend fun demographicsSubmit(
    viewModel: DemographicsViewModel,
    income: String?,
    education: String?
) {
    val userId = viewModel.userRepository.currentUser.userId

    // Income and education are each flagged as skipped when null.
    val update = UserDemographicsUpdate(
        userId = userId,
        incomeSkipped = income == null,
        educationSkipped = education == null,
        income = income,
        education = education
    )

    // The result is ignored, so the cached user is never updated here.
    viewModel.userRepository.updateDemographics(update)
}
