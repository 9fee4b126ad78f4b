/*
 * Dismisses the given dialog on click; action 1 also records the dismissal in AppPreferences,
 * while any other action only dismisses it.
 */
package app.locationpicker

import android.view.View
import app.AppPreferences
import androidx.appcompat.app.AlertDialog as n_2

internal class DialogDismissClickListener(
    private val dialog: n_2,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            1 -> {
                dialog.dismiss()
                AppPreferences.setDialogDismissed(true)
            }
            else -> dialog.dismiss()
        }
    }
}
