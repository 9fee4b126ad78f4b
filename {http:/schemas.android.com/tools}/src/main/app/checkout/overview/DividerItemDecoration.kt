package app.checkout.overview

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(context: Context, val inset: Int) : RecyclerView.ItemDecoration() {
    val divider: Drawable

    init {
        // Reads the divider drawable from the current theme's listDivider attribute.
        val styledAttributes = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        // Throws if the theme defines no list divider.
        divider = styledAttributes.getDrawable(0)!!
        // TypedArray must be recycled after reading.
        styledAttributes.recycle()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView) {
        // Dividers are inset on both sides, e.g. padding 16, inset 8, width 400 gives left 24 and
        // right 376.
        val left = parent.paddingLeft + inset
        val right = parent.width - parent.paddingRight - inset

        divider.let {
            // One extra divider is drawn at the top edge, above the first child.
            it.setBounds(left, 0, right, it.intrinsicHeight)
            it.draw(c)

            // Each child gets a divider under its bottom margin, so the last child has one too.
            for (i in 0..parent.childCount - 1) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                val top = child.bottom + params.bottomMargin
                it.setBounds(left, top, right, top + it.intrinsicHeight)
                it.draw(c)
            }
        }

    }
}
