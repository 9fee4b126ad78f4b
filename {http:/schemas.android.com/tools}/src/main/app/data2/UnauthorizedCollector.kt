package app.data2

import tracking.AnalyticsParam
import tracking.TrackingEvent
import kotlinx.coroutines.flow.FlowCollector

class UnauthorizedCollector(
    private val owner: UserRepository,
) : FlowCollector<Boolean> {

    override suspend fun emit(authorized: Boolean) {
        if (authorized) {
            return
        }

        owner.handleUnauthorized()
        owner.eventTrackingManager.trackEvent(TrackingEvent.DEBUG_SYSTEM_LOG_OUT, mapOf(AnalyticsParam.STATUS_CODE to "Unauthorized"))
    }
}
