package app.discover

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R

/**
 * Spacing of the Discover bucket list: every row but the first gets a gap above it, so buckets
 * stand apart without a gap at the top of the list.
 */
class ListDecorator : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position > 0) {
            outRect.top = view.resources.getDimensionPixelSize(R.dimen.spacing_16)
        }
    }
}
