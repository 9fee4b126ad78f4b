/*
 * Watches flings on a carousel and switches the shared CarouselView.autoScroll flag off after a
 * long, fast horizontal swipe; it always returns false, so it never consumes the gesture.
 */
package app.discover.view

import android.view.GestureDetector
import android.view.MotionEvent

class FlingListener : GestureDetector.SimpleOnGestureListener() {

    val minDistanceX = 300
    val minVelocity = 300

    override fun onFling(e1: MotionEvent?, event2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {

        if (CarouselView.autoScroll) {
            try {
                // Checks the horizontal distance travelled from the start event, together
                // with horizontal speed.
                if (e1 != null && Math.abs(event2.x - e1.x) > minDistanceX && Math.abs(velocityX) > minVelocity) {
                    CarouselView.autoScroll = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }
}
