package bindings

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Views of a group of sub items: the collapsed summary, the expanded list of items and the button
 * that folds the list again.
 */
class MultiItemBinding(
    val root: View,
    val collapsedLayout: ConstraintLayout,
    val itemsLayout: LinearLayout,
    val hideButton: TextView,
)
