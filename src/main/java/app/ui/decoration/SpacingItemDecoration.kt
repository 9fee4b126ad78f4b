package app.ui.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import util.ViewUtils

class SpacingItemDecoration(val context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Runs for every child on each layout pass, so the work here should stay cheap.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemCount = state.itemCount
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position keep whatever the superclass call left in outRect.
        if (position == RecyclerView.NO_POSITION) return
        val displayMetrics = context.getResources().getDisplayMetrics()
        val width = displayMetrics.widthPixels
        // Side inset that centres a 336dp item, applied before the first and after the last item
        // (none on a screen narrower than that)
        val padding = ((width - ViewUtils.dp(336)) / 2).coerceAtLeast(0)
        if (position == 0) {
            outRect.left = padding
        }
        if (itemCount > 0 && position == itemCount - 1) {
            outRect.right = padding
        }
        // Only items that are neither the first nor the last get their offsets cleared
        if (position != 0 && (itemCount <= 0 || position != itemCount - 1)) {
            outRect.set(0, 0, 0, 0)
        }
    }
}
