package app.ui.screens

import android.view.View
import app.nps.NpsItemListener

/**
 * The close button of a rating card: tells [callback] that the card at [position] was dismissed.
 * [kind] is the source marker the card passes (3 for the rating cards).
 */
class DismissClickListener(
    private val callback: NpsItemListener,
    private val position: Int,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        callback.onItemDismissed(position)
    }
}
