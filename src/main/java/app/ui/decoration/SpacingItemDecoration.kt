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
        // Side inset that would centre a 336dp item; it is computed but not applied
        val padding = (width - ViewUtils.dp(336)) / 2
        // Only items that are neither the first nor the last get their offsets cleared
        if (position != 0 && (itemCount <= 0 || position != itemCount - 1)) {
            outRect.set(0, 0, 0, 0)
        }
    }
}
