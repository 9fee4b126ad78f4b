package app.store.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of the store page's description section (layout store_view_description). */
class StoreDescriptionBinding(
    val root: ConstraintLayout,
    val badgeLayout: LinearLayout,
    val badgeSeparator: View,
    val description: TextView,
    val descriptionMapViewContainer: FrameLayout,
    val mealSavedLayout: LinearLayout,
    val monthOnPlatformLayout: LinearLayout,
    val onClickLayout: View,
    val title: TextView,
)
