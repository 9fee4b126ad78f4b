package app.ui.binding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** Views of the item screen's description module (layout item_view_description). */
class DescriptionBinding(
    val root: RelativeLayout,
    val allergensBtn: ConstraintLayout,
    val attachmentBtn: ConstraintLayout,
    val description: TextView,
    val descriptionRoot: RelativeLayout,
    val genericDescription: TextView,
    val genericDescriptionLayout: LinearLayout,
    val itemDescriptionLayout: RelativeLayout,
    val readMoreChevron: ImageView,
    val smileyReportBtn: ConstraintLayout,
    val typeLayout: LinearLayout,
)
