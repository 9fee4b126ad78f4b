/*
 * Binds the consent toggle dialog's LinearLayout root and requires all four of its children.
 * bind's local child helper looks up an id and, when the view is absent, throws with that id's
 * resource name.
 */
package app.ui.binding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.app.tgtg.R

/** Views of dialog_tracking_consent_toggle: the marketing consent switch and the save button. */
class ToggleBinding(
    val root: LinearLayout,
    val title: TextView,
    val description: TextView,
    val toggleSwitch: SwitchCompat,
    val saveButton: Button,
) {
    companion object {
        @JvmStatic
        fun bind(view: View): ToggleBinding {
            fun <T : View> child(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Several layout ids differ from the property names: toggleTitle fills title and
            // toggleSaveButton fills saveButton. Renaming an id in the layout means changing it
            // here too.
            return ToggleBinding(
                view as LinearLayout,
                child(R.id.toggleTitle),
                child(R.id.toggleDescription),
                child(R.id.toggleSwitch),
                child(R.id.toggleSaveButton),
            )
        }
    }
}
