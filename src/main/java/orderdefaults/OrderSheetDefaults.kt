package orderdefaults

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The order sheet's defaults. */
object OrderSheetDefaults {
    /** The padding around the sheet's content. */
    val defaultValue: Dp = 16.dp
}
