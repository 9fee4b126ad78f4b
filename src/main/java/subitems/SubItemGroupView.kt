package subitems

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** One group of sub items; taps are reported to [subItemActionListener]. */
class SubItemGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    var subItemActionListener: SubItemActionListener? = null
}
