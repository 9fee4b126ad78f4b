package dialog

import android.app.Dialog

/** Tap actions on a dialog: kind 12 opens it (the date field's picker). */
class DialogAction(private val kind: Int, private val dialog: Dialog) : () -> Unit {

    override fun invoke() {
        when (kind) {
            12 -> dialog.show()
        }
    }
}
