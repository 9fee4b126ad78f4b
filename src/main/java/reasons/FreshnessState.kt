package reasons

import com.app.tgtg.R

/** A reason the user gives for a low content or service rating; [code] is what the backend gets. */
enum class FreshnessState(override val code: String, override val label: Int) : RatingReason {
    CONTENT_NOT_FRESH("CONTENT_NOT_FRESH", R.string.rating_reason_not_fresh),
    CONTENT_TOO_LITTLE("CONTENT_TOO_LITTLE", R.string.rating_reason_too_little),
    CONTENT_NOT_AS_EXPECTED("CONTENT_NOT_AS_EXPECTED", R.string.rating_reason_not_as_expected),
    SERVICE_UNFRIENDLY("SERVICE_UNFRIENDLY", R.string.rating_reason_unfriendly),
    SERVICE_WAITING_TIME("SERVICE_WAITING_TIME", R.string.rating_reason_waiting_time),
    SERVICE_NOT_READY("SERVICE_NOT_READY", R.string.rating_reason_not_ready),
}
