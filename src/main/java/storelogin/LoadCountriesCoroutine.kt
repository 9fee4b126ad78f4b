/*
 * Loads the country list, selects the entry matching the user's country ISO code, and publishes
 * the list. Any error except cancellation is swallowed.
 */
package storelogin

import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginViewModel
import kotlin.coroutines.cancellation.CancellationException

suspend fun loadCountriesCoroutine(
    viewModel: StoreLoginViewModel
) {
    try {
        val countries = viewModel.countryRepository.getCountries()
        if (countries != null) {
            for (country in countries) {
                // If several entries share the code, the last one wins. With no match,
                // selectedCountry keeps its previous value.
                if (country.iso == viewModel.userRepository.userData.countryIso) {
                    viewModel.selectedCountry = country
                }
            }
        }
        viewModel.countriesData.postValue(viewModel.countryRepository.getCountries())
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine still stops when its scope is cancelled.
        if (e is CancellationException) throw e
        // Failures leave the country list as it was
    }
}
