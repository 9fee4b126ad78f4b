package app.discover

import android.view.View

/**
 * A click listener that does nothing: set on a banner or dialog root so taps on it are taken
 * there and do not reach the views below. Kind 0 is the Discover panic banner.
 */
class ConsumeClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
    }
}
