/*
 * One OnTouchListener whose type decides how target is cast and what a touch does. Type 0 feeds a
 * CarouselView's gesture detector, 1 hands off to BrazeFeedFragment.o, and any other value tracks
 * releases on an InputController.
 */
package app.discover.view

import android.view.MotionEvent
import android.view.View
import com.braze.ui.BrazeFeedFragment
import app.input.InputController

class DispatchingTouchListener(val type: Int, val target: Any) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return when(type) {
            0 -> {
                val view = target as CarouselView
                // A null event fails the !! with a NullPointerException, which is caught and
                // reported as not handled.
                try {
                    view.mDetector.onTouchEvent(event!!)
                } catch (npe: NullPointerException) {
                    false
                }
            }
            1 -> {
                BrazeFeedFragment.o(target as BrazeFeedFragment, v, event)
            }
            else -> {
                val view = target as InputController
                if (event!!.action == MotionEvent.ACTION_UP) {
                    // Example: a release 200 ms after the last one keeps isPressed before
                    // onTouchReleased; one 500 ms later, or a clock that went backwards, clears it
                    // first. Returning false leaves the event unconsumed.
                    if (System.currentTimeMillis() - view.lastTouchTimeMillis !in 0..300L) {
                        view.isPressed = false
                    }
                    view.onTouchReleased()
                    view.isPressed = true
                    view.lastTouchTimeMillis = System.currentTimeMillis()
                }
                false
            }
        }
    }
}
