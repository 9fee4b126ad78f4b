package app.ui2

import android.content.res.Resources
import kotlin.math.roundToInt

object PixelUtils {
    private val displayMetrics by lazy { Resources.getSystem().displayMetrics }
    
    fun dpToPx(dp: Int) : Int {
        // Rounds to the nearest pixel: 1 dp at density 2.625 gives 3 px.
        return (dp * displayMetrics.density).roundToInt()
    }
}
