package orders

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.app.tgtg.model.remote.order.Order
import extensions.ContextExtensions

/**
 * The profile orders card's latest order: its store and item; a tap hands the screen's activity to [onClick] (an
 * activity action such as opening the order list).
 */
@Composable
fun OrderCard(onClick: (Any?) -> Any?, modifier: Modifier, order: () -> Order) {
    val activity = ContextExtensions.findActivity(LocalContext.current)
    val shown = order()
    Card(modifier.padding(horizontal = 16.dp).clickable { onClick(activity) }, colors = orderCardColors()) {
        OrderLines(shown)
    }
}

/** One order still to collect, in the profile orders card's row. */
@Composable
fun PendingOrderCard(order: Order) {
    Card(Modifier.padding(end = 8.dp, top = 8.dp), colors = orderCardColors()) { OrderLines(order) }
}

/** An order's card stands out in white from the card around it. */
@Composable
private fun orderCardColors() = CardDefaults.cardColors(containerColor = AppColors.cardBackground)

@Composable
private fun OrderLines(order: Order) {
    Column(Modifier.padding(16.dp)) {
        Text(order.storeNameAndBranch.orEmpty(), style = MaterialTheme.typography.titleMedium)
        Text(order.itemName.orEmpty(), style = MaterialTheme.typography.bodyMedium)
    }
}
