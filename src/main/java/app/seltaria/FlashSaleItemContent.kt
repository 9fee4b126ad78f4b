/*
 * Captures every argument for SeltaRiaScreen.showSeltaRiaItem and forwards them each time it is
 * invoked as a composable lambda.
 */
package app.seltaria

import androidx.compose.runtime.Composer
import app.holder.ComposeUtils
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import app.navigation.Navigator

public class FlashSaleItemContent(
    private val item: SeltaRiaItem,
    private val isFavorite: Boolean,
    private val isVisible: Boolean,
    private val scope: Navigator,
    private val action: () -> Unit,
    private val decorated: (Any?) -> Unit,
    private val target: () -> Unit,
    private val selection: () -> Unit,
    private val lastClickedItem: (Boolean, SeltaRiaItem) -> Unit,
    private val amount: (Any?) -> Unit,
    private val secondaryAction: () -> Unit,
    private val handler: (Any?, Any?) -> Unit,
    private val id: Int,
    private val event: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, it: Int) {
        // Before adjustment, id gets its lowest bit set (id 4 becomes 5), while event passes
        // through unchanged. The incoming it argument is not used.
        SeltaRiaScreen.showSeltaRiaItem(item, isFavorite, isVisible, scope, action, decorated, target, selection, lastClickedItem, amount, secondaryAction, handler, composer, ComposeUtils.updateChangedFlags(id or 1), ComposeUtils.updateChangedFlags(event))
    }
}
