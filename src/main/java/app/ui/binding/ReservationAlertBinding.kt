/*
 * Builds an alert row's binding from a LinearLayout root, reading icon, title, description and
 * indicator by id. inflate inflates detached and adds the view to the parent only when asked and a
 * parent is given.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.R

/**
 * View binding of one alert row of the checkout sheet's notice page (reservation_alert): its icon,
 * title and description, and the divider line drawn under it.
 */
class ReservationAlertBinding(
    val root: LinearLayout,
    val icon: ImageView,
    val title: TextView,
    val description: TextView,
    val indicator: View,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ReservationAlertBinding {
            val view = inflater.inflate(R.layout.reservation_alert, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): ReservationAlertBinding {
            // missingId always holds the id being looked up, so when a lookup returns null and the
            // block is left early, the exception names that id. For example, if icon and title are
            // found but description is not, missingId is R.id.description at the throw.
            var missingId = R.id.icon
            run bind@{
                val icon = view.findViewById<ImageView>(missingId) ?: return@bind
                missingId = R.id.title
                val title = view.findViewById<TextView>(missingId) ?: return@bind
                missingId = R.id.description
                val description = view.findViewById<TextView>(missingId) ?: return@bind
                missingId = R.id.indicator
                val indicator = view.findViewById<View>(missingId) ?: return@bind
                return ReservationAlertBinding(view as LinearLayout, icon, title, description, indicator)
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }
}
