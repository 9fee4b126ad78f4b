package widgets

import android.animation.ObjectAnimator
import android.widget.SeekBar

/** Slides the slider's thumb back to the start, as when a slide is let go before its end. */
fun SeekBar.resetSlider() {
    ObjectAnimator.ofInt(this, "progress", progress, 0).apply {
        duration = 250
        start()
    }
}
