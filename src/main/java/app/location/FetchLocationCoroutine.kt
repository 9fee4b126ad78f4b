package app.location

import app.LocationTracker
import app.animation.AnimationCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Fetches the device's position from [tracker] (a fresh fix when [currentLocation], else the last
 * known one first) and hands it, as a GeoPoint, to [onLocation] on the main thread; a failure or
 * a missing fix goes to [onError] with the exception, or null. [completion] is the continuation a
 * compiled launch block carries; launch supplies its own, so it is not used.
 */
class FetchLocationCoroutine(
    private val tracker: LocationTracker,
    private val currentLocation: Boolean,
    private val onLocation: AnimationCallback?,
    private val onError: AnimationCallback?,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val point = try {
            if (tracker.hasFineLocationPermission()) tracker.requestLocation(currentLocation) else null
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { onError?.onAnimationEnd(e) }
            return
        }
        withContext(Dispatchers.Main) {
            // (0.0, 0.0) is the tracker's "no fix yet" value.
            if (point != null && (point.latitude != 0.0 || point.longitude != 0.0)) {
                onLocation?.onAnimationEnd(point)
            } else {
                onError?.onAnimationEnd(null)
            }
        }
    }
}
