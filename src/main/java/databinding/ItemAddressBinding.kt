package databinding

import android.widget.RelativeLayout
import android.widget.TextView

/** Views of the item screen's address module (layout item_view_address). */
class ItemAddressBinding(
    val root: RelativeLayout,
    val tvStreetAddress: TextView,
    val storeInfoLayout: RelativeLayout,
)
