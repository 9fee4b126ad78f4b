// Compose's sp text unit as app/ui3's ComposeLambda makes it: the served TextUnit.
package textunit

import androidx.compose.ui.unit.sp

object TextUnits {
    @JvmStatic
    fun sp(value: Int): androidx.compose.ui.unit.TextUnit = value.sp
}
