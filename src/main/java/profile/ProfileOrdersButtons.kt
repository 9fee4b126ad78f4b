package profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.app.tgtg.R

/** The labels of the profile orders card's buttons: the way to the order list, and to Discover while there are no orders. */
object ProfileOrdersButtons {
    val showOrders: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.me_menu_tab_title_your_orders)) }

    val emptyButton: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.main_tab_discover)) }
}
