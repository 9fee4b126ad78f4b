/*
 * Inflates one tracking button layout, optionally attaching it to parent, and keeps its
 * FrameLayout root and the inner button.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import com.app.tgtg.R

/** One tracking button of a shipped order (layout track_and_trace_button). */
class TrackAndTraceButtonBinding(val root: FrameLayout, val button: Button) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TrackAndTraceButtonBinding {
            // The root must be a FrameLayout, or this cast throws ClassCastException; the button
            // is then found under it by id.
            val root = inflater.inflate(R.layout.track_and_trace_button, parent, attachToParent) as FrameLayout
            return TrackAndTraceButtonBinding(root, root.findViewById(R.id.button))
        }
    }
}
