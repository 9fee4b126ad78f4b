/*
 * Binds one item row of the store preview sheet so view holders read its views as properties. Both
 * entry points end in bind, which looks up every child by ID and throws if any is absent, so a
 * built binding holds no null view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.tgtg.R
import com.app.tgtg.customview.TagContainerView

/** Views of one item row of the store preview sheet (layout store_preview_item_list). */
class StorePreviewItemListBinding(
    val root: ConstraintLayout,
    val header: TextView,
    val logo: ImageView,
    val itemName: TextView,
    val itemInfo: TextView,
    val itemPrice: TextView,
    val cvTags: TagContainerView,
    val border: View,
) {
    /** The row's root view, under the name the view holders read. */
    val rootView: ConstraintLayout get() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): StorePreviewItemListBinding {
            val root = inflater.inflate(R.layout.store_preview_item_list, parent, attachToParent)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): StorePreviewItemListBinding {
            // Builds the exception for a missing view and names its ID by resource name
            // (package:type/entry), so the failure points at the layout entry.
            fun missing(id: Int) =
                NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // Each lookup falls back to throwing NullPointerException, so a layout lacking any of
            // these IDs fails here at bind time rather than later, when a holder touches the view.
            return StorePreviewItemListBinding(
                rootView as ConstraintLayout,
                rootView.findViewById(R.id.header) ?: throw missing(R.id.header),
                rootView.findViewById(R.id.logo) ?: throw missing(R.id.logo),
                rootView.findViewById(R.id.itemName) ?: throw missing(R.id.itemName),
                rootView.findViewById(R.id.itemInfo) ?: throw missing(R.id.itemInfo),
                rootView.findViewById(R.id.itemPrice) ?: throw missing(R.id.itemPrice),
                rootView.findViewById(R.id.cvTags) ?: throw missing(R.id.cvTags),
                rootView.findViewById(R.id.border) ?: throw missing(R.id.border),
            )
        }
    }
}
