package app.deeplink

import android.app.Activity
import android.os.Parcelable
import tracking.AnalyticsParam
import tracking.TrackingEvent

/**
 * A link into the app, parsed from a VIEW intent's URI (Navigator.parseDeepLink) and kept across the
 * splash screen as a Parcelable. [path] is the link's route under the app host ("me/badge",
 * "campaign/code", ...). A link either builds its action directly ([buildAction]) or hands out a
 * shared router lambda taking the activity ([getRouter]); each subclass overrides one of the two.
 */
abstract class DeepLink : Parcelable {

    abstract val path: String

    /** The router lambda: invoked with the activity that handles the link. */
    open fun getRouter(): Function1<*, *> = buildAction()

    /** What opening this link does, run with the activity that received it. */
    @Suppress("UNCHECKED_CAST")
    open fun buildAction(): (Activity) -> Unit {
        val router = getRouter() as (Any?) -> Any?
        return { activity -> router.invoke(activity) }
    }

    /** The analytics event sent when a stored link is handled at start. */
    fun event(): TrackingEvent = TrackingEvent.APP_DEEPLINK_OPENED

    /** The event's parameters: the link's path. */
    fun params(): Map<AnalyticsParam, Any?> = mapOf(AnalyticsParam.DEEPLINK_PATH to path)
}
