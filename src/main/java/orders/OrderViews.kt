package orders

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.app.tgtg.model.remote.order.Order
import orderui.OrderComposables.runComposable

/** Order pieces drawn on the composer that the content lambdas pass on. */
object OrderViews {
    /** A card naming [order]'s store and item; a tap runs [onClick]. */
    @JvmStatic
    fun orderCard(modifier: Modifier?, order: Order?, onClick: Function0<*>?, composer: Composer?, changed: Int, defaults: Int) =
        runComposable(composer!!, changed) {
            Card((modifier ?: Modifier).clickable { onClick?.invoke() }) {
                Column(Modifier.padding(16.dp)) {
                    Text(order?.storeNameAndBranch.orEmpty(), style = MaterialTheme.typography.titleMedium)
                    Text(order?.itemName.orEmpty(), style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
}
