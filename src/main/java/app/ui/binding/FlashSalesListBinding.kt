/*
 * Binds the flash sales list screen, inflating activity_flash_sales_list with no parent. Each
 * header view and the list are checked by id.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R

/** The views of activity_flash_sales_list: header (back, icon, title) and the list. */
class FlashSalesListBinding(
    val root: ConstraintLayout,
    val container: ConstraintLayout,
    val ivBack: ImageView,
    val ivToolbarIcon: ImageView,
    val tvHeaderTitle: TextView,
    val rvSeltaRiaList: RecyclerView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): FlashSalesListBinding =
            bind(inflater.inflate(R.layout.activity_flash_sales_list, null, false))

        /** Every child view must be present in the layout. */
        fun bind(view: View): FlashSalesListBinding {
            // Local helper that calls findViewById with its type argument taken from the
            // constructor parameter. It throws a NullPointerException naming the resource when the
            // view is absent.
            fun <T : View> find(id: Int): T = view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            // After the cast, view is a ConstraintLayout by smart cast, so the same object fills
            // both root and container.
            return FlashSalesListBinding(
                view as ConstraintLayout,
                view,
                find(R.id.ivBack),
                find(R.id.ivToolbarIcon),
                find(R.id.tvHeaderTitle),
                find(R.id.rvSeltaRiaList),
            )
        }
    }
}
