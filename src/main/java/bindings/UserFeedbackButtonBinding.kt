package bindings

import android.widget.ImageView
import android.widget.LinearLayout

/** Views of a feedback button (layout user_feedback_button): its root, which carries the background, and the face icon. */
class UserFeedbackButtonBinding(
    val root: LinearLayout,
    val buttonLayout: LinearLayout,
    val icon: ImageView,
)
