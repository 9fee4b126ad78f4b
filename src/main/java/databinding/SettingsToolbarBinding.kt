package databinding

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.app.tgtg.R

/** Views of the settings screens' toolbar (layout settings_toolbar): a back button and a title. */
class SettingsToolbarBinding(
    val root: View,
    val btnBack: ImageButton,
    val title: TextView,
) {
    companion object {
        fun bind(root: View) = SettingsToolbarBinding(
            root,
            root.findViewById(R.id.btnBack),
            root.findViewById(R.id.title),
        )
    }
}
