/*
 * Inflates the money saved screen without a parent and looks up its views by id. The header's
 * total and month are grouped into a MoneySavedHeaderBinding.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.customview.GenericErrorView

/** The total at the top of the money saved screen and the month the list shows. */
class MoneySavedHeaderBinding(val root: View, val title: TextView, val month: TextView)

/** Views of the money saved screen (layout activity_money_saved). */
class MoneySavedBinding(
    val root: LinearLayout,
    val backButton: ImageButton,
    val header: MoneySavedHeaderBinding,
    val textView: TextView,
    val recyclerView: RecyclerView,
    val errorView: GenericErrorView,
    val button: Button,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): MoneySavedBinding {
            // With a null parent, the root's layout attributes are not applied. The cast requires
            // the root of activity_money_saved to be a LinearLayout.
            val root = inflater.inflate(R.layout.activity_money_saved, null, false) as LinearLayout
            // Each view, including the header's three, is found from the screen root. findViewById
            // returns the first match, so these ids must be unique across the whole layout.
            return MoneySavedBinding(
                root,
                root.findViewById(R.id.backButton),
                MoneySavedHeaderBinding(
                    root.findViewById(R.id.moneySavedHeader),
                    root.findViewById(R.id.moneySavedTotal),
                    root.findViewById(R.id.moneySavedMonth),
                ),
                root.findViewById(R.id.moneySavedDescription),
                root.findViewById(R.id.moneySavedList),
                root.findViewById(R.id.moneySavedError),
                root.findViewById(R.id.moneySavedFindMore),
            )
        }
    }
}
