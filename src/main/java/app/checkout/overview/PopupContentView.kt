package app.checkout.overview

import android.content.Context
import android.widget.FrameLayout

/** The content of a centred popup: grows with what it holds, up to [setMaxHeight]. */
class PopupContentView(context: Context) : FrameLayout(context) {
    private var maxHeight = Int.MAX_VALUE

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        requestLayout()
    }

    /** The tallest the content may grow; the same limit as [setMaxHeight]. */
    var contentHeight: Int
        get() = maxHeight
        set(value) = setMaxHeight(value)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST))
    }
}
