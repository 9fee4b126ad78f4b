package app.ui.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Views of the favourite tooltip on the item screen: its root, the bubble and the triangle that
 * points at the favourite icon. [kind] tells which screen built it (9 is the item screen).
 */
class FavoriteTooltipBinding(
    val root: ConstraintLayout,
    val favoriteTooltipMain: ConstraintLayout,
    val favoriteTooltip: ConstraintLayout,
    val triangle: View,
    val kind: Int,
) {
    /** The whole tooltip, the view that fades in and out. */
    val toolTip: ConstraintLayout
        get() = root
}
