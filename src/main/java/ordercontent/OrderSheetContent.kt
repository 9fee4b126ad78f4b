package ordercontent

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.Order
import kotlinx.coroutines.CoroutineScope
import orderactions.OrderActionHandler
import orderui.OrderComposables

/**
 * The order sheet's content: the order's item and store, and a close that runs [onDismiss]; [scope] and [onAction]
 * are the sheet's for what its actions start.
 */
class OrderSheetContent(
    private val order: Order,
    private val scope: CoroutineScope,
    private val onDismiss: Function0<*>,
    private val changed: Int,
    private val onAction: OrderActionHandler,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(column: ColumnScope, composer: Composer, flags: Int) = OrderComposables.runComposable(composer, 0) {
        Text(order.itemName.orEmpty(), style = MaterialTheme.typography.titleMedium)
        Text(order.storeName.orEmpty())
        TextButton(onClick = { onDismiss() }) { Text(stringResource(R.string.close)) }
    }
}
