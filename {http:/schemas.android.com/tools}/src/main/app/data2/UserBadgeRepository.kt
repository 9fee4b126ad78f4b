package app.data2

import app.api.ApiService

import com.app.tgtg.model.remote.badge.request.UserBadgeDetailsRequest

/**
 * Both calls return the API service's results without any change.
 */
class UserBadgeRepository(val apiService: ApiService) {
    suspend fun fetchUserBadges() = apiService.getUserBadges()
    suspend fun fetchBadgeDetails(details: UserBadgeDetailsRequest) = apiService.getUserBadgeDetails(details)
}
