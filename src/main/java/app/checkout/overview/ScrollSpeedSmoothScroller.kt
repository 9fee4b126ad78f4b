/*
 * A smooth scroller whose speed is fixed at 50 milliseconds per inch of travel, scaled by screen
 * density.
 */
package app.checkout.overview

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class ScrollSpeedSmoothScroller protected constructor() :
    LinearSmoothScroller(null) {
    public override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Returns milliseconds per pixel. For example, at 400 dpi this is 50 / 400 = 0.125 ms per
        // pixel.
        return 50f / displayMetrics.densityDpi
    }
}
