/*
 * Fetches onboarding settings and emits them to onboardingSettings on success. A failure emits
 * nothing.
 */
package storelogin

import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginViewModel

suspend fun storeOnboardingSettingsCoroutine(
    viewModel: StoreLoginViewModel
) {
    viewModel.storeRepository.fetchOnboardingSettings().onSuccess {
        viewModel.onboardingSettings.emit(it)
    }
}
