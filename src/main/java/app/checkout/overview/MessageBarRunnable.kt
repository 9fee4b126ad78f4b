/*
 * Runs in one of two modes: mode 0 waits 3000 ms, fades the bar out while moving it up 20 px over
 * 200 ms, then runs mode 1. Mode 1 makes the bar invisible, which keeps its layout space.
 */
package app.checkout.overview

import android.view.View
import com.app.tgtg.customview.MessageBarView

class MessageBarRunnable(val listener: MessageBarView, val facade: Int) : Runnable {
    override fun run() {
        when (facade) {
            0 -> {
                listener.animate().apply {
                    duration = 200L
                    alpha(0.0f)
                    translationY(-20.0f)
                    startDelay = 3000L
                    withEndAction(MessageBarRunnable(listener, 1))
                    start()
                }
            }
            else -> {
                listener.visibility = View.INVISIBLE
            }
        }
    }
}
