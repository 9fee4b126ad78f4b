package app.ui.binding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** Views of a rating category badge (layout item_badge_layout): icon, description and title. */
class BadgeBinding(
    val root: LinearLayout,
    val icon: ImageView,
    val description: TextView,
    val title: TextView,
)
