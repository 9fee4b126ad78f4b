package app.data2

import app.api.ApiService

/**
 * The profile page's numbers (orders, CO2e and money saved), as the API service returns them.
 */
class ProfileRepository(val apiService: ApiService) {
    suspend fun fetchProfileDetails() = apiService.getProfileDetails()

    /** The profile page, as the profile tab loads it on every resume. */
    suspend fun getProfilePage() = apiService.getProfileDetails()
}
