/*
 * Bundles the profile field edit screen's views so the screen reads them as properties. The
 * companion's inflate creates the layout, finds each view under its root and builds the binding in
 * one pass, wrapping the view with ID toolbar in its own ToolbarBinding.
 */
package databinding

import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import app.ui.binding.ToolbarBinding
import com.app.tgtg.R

/** Views of the profile field edit screen (layout edit_data_view). */
class EditDataViewBinding(
    val root: LinearLayout,
    val toolbar: ToolbarBinding,
    val loadingContainer: FrameLayout,
    val tvFieldTitle: TextView,
    val secondaryField: EditText,
    val emailField: EditText,
    val rgChoices: RadioGroup,
    val verifyEmailLayout: LinearLayout,
    val verifyDescription: TextView,
    val btnVerifyEmail: Button,
    val cancelEmailBtn: Button,
    val btnRemove: TextView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): EditDataViewBinding {
            // Inflated with no parent and not attached; the cast expects the layout's root to be a
            // LinearLayout and throws ClassCastException otherwise.
            val root = inflater.inflate(R.layout.edit_data_view, null, false) as LinearLayout
            // Arguments follow the constructor's parameter order by position, so a new view is
            // added at the same place in both lists.
            return EditDataViewBinding(
                root,
                ToolbarBinding.bind(root.findViewById(R.id.toolbar)),
                root.findViewById(R.id.loadingContainer),
                root.findViewById(R.id.tvFieldTitle),
                root.findViewById(R.id.secondaryField),
                root.findViewById(R.id.emailField),
                root.findViewById(R.id.rgChoices),
                root.findViewById(R.id.verifyEmailLayout),
                root.findViewById(R.id.verifyDescription),
                root.findViewById(R.id.btnVerifyEmail),
                root.findViewById(R.id.cancelEmailBtn),
                root.findViewById(R.id.btnRemove),
            )
        }
    }
}
