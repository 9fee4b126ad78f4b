package bindings

import android.widget.RelativeLayout
import android.widget.TextView

/** Views of the item screen's packaging module (layout item_view_package_info). */
class PackagingInfoBinding(
    val root: RelativeLayout,
    val dot: TextView,
    val packagingLayout: RelativeLayout,
    val packagingText: TextView,
) {
    /** The packaging text, under the name the item callbacks set it by. */
    val itemViewPackagingTitle: TextView
        get() = packagingText

    /** The bullet in front of the text; hidden when the text stands alone. */
    val itemViewPackagingImage: TextView
        get() = dot

    /** The whole packaging block. */
    val itemViewPackagingLayout: RelativeLayout
        get() = packagingLayout
}
