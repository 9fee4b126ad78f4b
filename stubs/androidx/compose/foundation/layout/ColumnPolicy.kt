// Stand-in for Compose's column measure policy as the app's compiled lambdas call it (with the composer passed in):
// hands on to the served ColumnMeasurePolicy.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
    ColumnMeasurePolicy(verticalArrangement, horizontalAlignment)
