package app.itemview

import android.widget.LinearLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import app.activities.base.Margins
import app.util.ViewExtensions
import util.ViewUtils
import com.app.tgtg.activities.itemview.ItemViewActivity

// Applies each emitted inset to the item view's top bar and motion layout.
fun itemViewInsetsLambda(activity: ItemViewActivity): suspend (Margins) -> Unit = { insets ->
    val binding = activity.binding
    ViewExtensions.setMargins(binding.ibBackContainer, insets.topDelta, 0, 13)
    val topDelta = insets.topDelta
    ViewExtensions.setMargins(binding.ibFavoriteContainer, topDelta, 0, 13)
    ViewExtensions.setMargins(binding.ibShareContainer as LinearLayout, topDelta, 0, 13)
    ViewExtensions.setMargins(binding.tvStoreNameTop, topDelta, 0, 13)
    ViewUtils.applyBottomInset(binding.motionLayout as MotionLayout, insets.bottomDelta)
}
