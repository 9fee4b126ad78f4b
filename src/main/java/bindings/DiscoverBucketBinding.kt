package bindings

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Views of one discover bucket: the horizontal list of item cards. */
class DiscoverBucketBinding(
    val root: View,
    val recyclerView: RecyclerView,
)
