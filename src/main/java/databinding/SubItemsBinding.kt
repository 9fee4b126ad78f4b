package databinding

import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** The sub items view's parts: the list container and its list, and the folded row with its text. */
class SubItemsBinding(
    @JvmField val constraintLayout: ConstraintLayout,
    @JvmField val linearLayout: LinearLayout,
    @JvmField val textView: TextView,
    @JvmField val recyclerView: RecyclerView,
)
