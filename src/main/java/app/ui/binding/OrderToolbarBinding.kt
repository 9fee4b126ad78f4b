package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.app.tgtg.R

/** Views of the order screens' toolbar (layout order_toolbar): the back button and the title. */
class OrderToolbarBinding(
    val root: View,
    val ivToolbarBack: ImageView,
    val title: TextView,
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = OrderToolbarBinding(
            view,
            view.findViewById(R.id.ivToolbarBack),
            view.findViewById(R.id.title),
        )
    }
}
