package app.ui.binding

import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Views of the order screen's reminder card (layout order_collection_reminder_card): its artwork,
 * title and description, and the button that turns notifications on.
 */
class OrderReminderCardBinding(
    val root: LinearLayout,
    val btnPositive: Button,
    val description: TextView,
    val image: ImageView,
    val title: TextView,
)
