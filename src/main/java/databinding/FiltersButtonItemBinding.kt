package databinding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** Views of a filter option button (layout filters_button_item); the root is the button itself. */
class FiltersButtonItemBinding(
    val root: LinearLayout,
    val buttonLayout: LinearLayout,
    val icon: ImageView,
    val title: TextView,
)
