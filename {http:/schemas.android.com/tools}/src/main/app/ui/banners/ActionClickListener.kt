package app.ui.banners

import android.view.View

/**
 * Every kind, including unknown ones, runs the same action.
 */
class ActionClickListener(private val kind: Int, private val action: () -> Unit): View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> action()
            1 -> action()
            2 -> action()
            else -> action()
        }
    }

}
