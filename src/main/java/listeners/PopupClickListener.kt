package listeners

import android.view.View

/**
 * Runs [action] when a popup button is tapped.
 */
class PopupClickListener(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        action()
    }
}
