package profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import com.app.tgtg.model.remote.profile.ProfilePageOrders
import orderui.OrderComposables.runComposable

/** Sections of the profile page drawn on the composer that the content lambdas pass on. */
object ProfileViews {
    /**
     * The user's pending orders and latest completed one from [orders], each by its store; a tap on an order runs
     * [onOrder], the section's button [onAll].
     */
    @JvmStatic
    fun ordersSection(modifier: Modifier?, orders: ProfilePageOrders?, onOrder: Function0<*>?, onAll: Function0<*>?,
                      composer: Composer?, changed: Int, defaults: Int) =
        runComposable(composer!!, changed) {
            Column(modifier ?: Modifier) {
                val shown = orders?.pendingOrders.orEmpty() + listOfNotNull(orders?.latestCompletedOrder)
                for (order in shown) {
                    Text(order.storeNameAndBranch.orEmpty(), Modifier.fillMaxWidth().clickable { onOrder?.invoke() }.padding(8.dp),
                        style = MaterialTheme.typography.bodyMedium)
                }
                TextButton({ onAll?.invoke() }) { Text(stringResource(R.string.orderview_find_store_button)) }
            }
        }

    /** A switch showing [checked]; turning it on runs [onEnable], off [onDisable]. */
    @JvmStatic
    fun toggleSection(modifier: Modifier?, checked: Boolean?, onEnable: Function0<*>?, onDisable: Function0<*>?,
                      composer: Composer?, changed: Int, defaults: Int) =
        runComposable(composer!!, changed) {
            Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
                Switch(checked == true, { on -> if (on) onEnable?.invoke() else onDisable?.invoke() })
            }
        }
}
