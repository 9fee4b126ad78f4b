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
) {
    /** The generic "surprise bag" text, under the name the item callbacks set it by. */
    val tvGenericDescription: TextView
        get() = genericDescription

    /** The store's own description text. */
    val tvDescription: TextView
        get() = description

    /** The block of the title and the store's own description; hidden for the generic text. */
    val descriptionLayout: LinearLayout
        get() = root.findViewById(com.app.tgtg.R.id.descriptionLayout)

    /** The whole description block, read aloud as one. */
    val descriptionSection: LinearLayout
        get() = descriptionLayout

    /** The row of food-type tags under the description. */
    val itemViewTagContainer: LinearLayout
        get() = typeLayout

    /** The read-more chevron, hidden when the whole description fits. */
    val moreButton: ImageView
        get() = readMoreChevron

    /** The read-more chevron, which opens the rest of a long description. */
    val expandButton: ImageView
        get() = readMoreChevron
}
