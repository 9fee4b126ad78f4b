// Stand-in for Compose's row measure policy as the app's compiled lambdas call it (with the composer passed in, as
// app.invitation.ui.OrderStatusCard does): hands on to the served RowMeasurePolicy.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:JvmName("OrderStatusRowPolicy")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

fun rowMeasurePolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer): MeasurePolicy =
    RowMeasurePolicy(horizontalArrangement, verticalAlignment)
