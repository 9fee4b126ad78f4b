package app.ui.click

import android.os.SystemClock
import android.view.View

/**
 * A click listener that drops taps coming sooner than [MIN_INTERVAL_MS] after the last one, so a
 * double tap runs [onSafeClick] once. Subclasses call super.onClick first.
 */
open class SafeClickListener(private val onSafeClick: ((View) -> Unit)?) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < MIN_INTERVAL_MS) return
        lastClickTime = now
        onSafeClick?.invoke(view)
    }

    companion object {
        const val MIN_INTERVAL_MS: Long = 600L
    }
}
