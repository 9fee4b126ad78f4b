package app.checkout.overview

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * Root of the confirm popup: a frame that grows with its content up to [maxHeight] pixels.
 */
class ExpandCallback(context: Context) : FrameLayout(context) {
    /**
     * Zero or less means no cap.
     */
    var maxHeight = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        if (maxHeight > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
