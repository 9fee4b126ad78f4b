package app.order.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.app.tgtg.R

/** The composable lambdas of OrderDetailsContent that capture nothing, made once. */
object OrderContentSingletons {
    /** The item card's button label: the way to the order's store. */
    @JvmField
    val buttonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.orderview_find_store_button)) }
}
