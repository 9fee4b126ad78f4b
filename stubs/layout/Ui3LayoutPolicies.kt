// Compose foundation's arrangements, column scope and the column and box measure policies as app/ui3's ComposeLambda
// reads them, handing on to the served policies.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

object Arrangements {
    @JvmField
    val top: Arrangement.Vertical = Arrangement.Top

    @JvmField
    val center: Arrangement.Vertical = Arrangement.Center
}

/** The receiver of a column's content. */
interface ColumnScope

object ColumnPolicy {
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: o0.x_2):
        androidx.compose.ui.layout.MeasurePolicy = androidx.compose.foundation.layout.ColumnMeasurePolicy(arrangement, alignment)
}

object BoxPolicy {
    @JvmStatic
    fun rememberBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: o0.x_2):
        androidx.compose.ui.layout.MeasurePolicy = androidx.compose.foundation.layout.BoxMeasurePolicy(alignment, propagateMinConstraints)
}
