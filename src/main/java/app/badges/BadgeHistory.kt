package app.badges

import app.AppPreferences2
import com.app.tgtg.model.remote.badge.response.UserBadgeBannerDetail
import com.app.tgtg.model.remote.badge.response.UserBadgeBannerDetailsResponse

/**
 * The badge banner history kept per user: what the Discover banner showed last, so the same badge
 * is not announced twice.
 */
object BadgeHistory {

    /** Records [badge] as the in-progress badge shown last and stores the whole history. */
    fun updateLatestInProgressBadge(history: UserBadgeBannerDetailsResponse, badge: UserBadgeBannerDetail) {
        history.latestInProgressBadge = badge
        AppPreferences2.setBadgeBannerHistory(history.toJson())
    }
}
