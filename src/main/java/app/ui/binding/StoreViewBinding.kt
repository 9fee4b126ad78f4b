/*
 * Builds a holder for the store screen's views. inflate creates the layout with no parent and
 * hands it to bind. bind looks up each child through a local find helper, which throws on a
 * missing id, and passes the results to the constructor in parameter order.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R

/** The views of activity_store_view: the toolbar (back, logo, name, branch, distance) and the sections. */
class StoreViewBinding(
    val root: LinearLayout,
    val storeViewToolbar: LinearLayout,
    val ibBackContainer: FrameLayout,
    val ibBack: ImageButton,
    val ivStoreLogo: ImageView,
    val toolbarTitle: TextView,
    val storeName: TextView,
    val branch: TextView,
    val distance: TextView,
    val rvItemList: RecyclerView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): StoreViewBinding =
            bind(inflater.inflate(R.layout.activity_store_view, null, false))

        /** Every child view must be present in the layout. */
        fun bind(view: View): StoreViewBinding {
            // The type parameter is inferred from the constructor parameter each call fills. A
            // view whose class differs from that parameter therefore fails in bind with
            // ClassCastException rather than with this helper's message.
            fun <T : View> find(id: Int): T = view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            // The arguments are positional, so their order must match the constructor's
            // parameters. Swapping two TextViews, such as storeName and branch, would still
            // compile but would bind the wrong views.
            return StoreViewBinding(
                view as LinearLayout,
                find(R.id.storeViewToolbar),
                find(R.id.ibBackContainer),
                find(R.id.ibBack),
                find(R.id.ivStoreLogo),
                find(R.id.toolbarTitle),
                find(R.id.storeName),
                find(R.id.branch),
                find(R.id.distance),
                find(R.id.rvItemList),
            )
        }
    }
}
