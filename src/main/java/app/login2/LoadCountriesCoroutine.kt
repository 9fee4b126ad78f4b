package app.login2

import app.util.ValueHolder
import kotlinx.coroutines.CoroutineScope
import com.app.tgtg.activities.login.LoginViewModel

/**
 * Stored settings are used first, so the network fetch only happens when the stored ones are
 * empty.
 */
suspend fun LoginViewModel.loadCountries() {
    //Take the settings we already have
    var settings = settingsRepository.getSettings()

    //If they are empty, fetch them
    if (settings.isEmpty) {
        settings = settingsRepository.fetchSettings()
    }
    // An empty country list, even after a fetch, is reported through errors.
    if (!settings.countries.isNullOrEmpty()) {
        countriesLiveData.value = settings.sortedCountries
    } else {
        errors.value =
            ValueHolder(RuntimeException("AppSettings has no country list"))
    }
}

/** Loads the countries for the terms sheet in the view model's scope. */
class LoadCountriesCoroutine(private val viewModel: LoginViewModel, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadCountries()
}
