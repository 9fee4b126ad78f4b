package subitems

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The list of sub items of a bundle; unfolding it is reported to [subItemActionListener]. */
class SubItemListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    var subItemActionListener: SubItemActionListener? = null

    init {
        orientation = VERTICAL
    }
}
