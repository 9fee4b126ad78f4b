package bindings

import android.widget.RelativeLayout
import android.widget.TextView

/** Views of the item screen's packaging module (layout item_view_package_info). */
class PackagingInfoBinding(
    val root: RelativeLayout,
    val dot: TextView,
    val packagingLayout: RelativeLayout,
    val packagingText: TextView,
)
