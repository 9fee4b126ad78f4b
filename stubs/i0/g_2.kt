// Minified androidx.compose.foundation.shape statics (package i0): a = CircleShape, a(radius) = RoundedCornerShape.
package i0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object g_2 {
    @JvmField
    val a: Any = CircleShape

    @JvmStatic
    fun a(radius: Float): Any = RoundedCornerShape(radius.dp)

    /** RoundedCornerShape(radius) with the radius in whole dp. */
    @JvmStatic
    fun a(radius: Int): Any = RoundedCornerShape(radius.dp)
}
