// Stand-in for a minified SDK overlay (overlay.OverlayView): closing it hides its view.
package overlay

import android.view.View

class OverlayView(val view: View?) {
    fun close() {
        view?.visibility = View.GONE
    }
}
