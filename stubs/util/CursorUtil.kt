// Stand-in for Material's minified dimension helper: dp in pixels for the context's display.
package util

import android.content.Context
import android.util.TypedValue

object CursorUtil {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
}
