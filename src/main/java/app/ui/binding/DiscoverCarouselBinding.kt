package app.ui.binding

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.i_2
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R

/** Binding of the discover carousel row (layout discover_carousel): the paged list and its page dots. */
class DiscoverCarouselBinding(root: View) : i_2(0, root, null) {

    @JvmField
    val carouselRecycler: RecyclerView = root.findViewById(R.id.carouselRecycler)

    @JvmField
    val indicatorContainer: LinearLayout = root.findViewById(R.id.indicatorContainer)

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
