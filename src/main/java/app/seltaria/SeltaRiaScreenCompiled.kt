package app.seltaria

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.navigation.Navigator
import app.navigation.x0_2
import com.app.tgtg.model.remote.item.response.SeltaRiaItem

/**
 * The flash-sale item screen in the compiled form its composable lambdas (FlashSaleItemContent) call: an explicit
 * composer and change flags. It hands on to the source-form showSeltaRiaItem, which draws with its own margins, so
 * the navigator passed in their place is not read; the (Boolean, SeltaRiaItem) tracking callback gets the flag and
 * item the screen reports.
 */
object SeltaRiaScreen {

    /** Where the tooltip's header card and popup start: below the collapsed header bar. */
    val topOffset: androidx.compose.ui.unit.Dp = collapsedHeight

    @JvmStatic
    fun showSeltaRiaItem(
        item: SeltaRiaItem,
        showNewBadge: Boolean,
        showSoldOut: Boolean,
        navigator: Navigator,
        onFavoritesClick: () -> Unit,
        startReserve: (Any?) -> Unit,
        goToStoreView: () -> Unit,
        showAllergyInfo: () -> Unit,
        trackEvent: (Boolean, SeltaRiaItem) -> Unit,
        trackOnClick: (Any?) -> Unit,
        onBackPressed: () -> Unit,
        trackOnClickExpandBanner: (Any?, Any?) -> Unit,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) {
        val content: @Composable () -> Unit = {
            showSeltaRiaItem(
                item, showNewBadge, showSoldOut, x0_2(), onFavoritesClick, { startReserve(it) }, goToStoreView,
                showAllergyInfo,
                { flag, reported -> if (flag is Boolean && reported is SeltaRiaItem) trackEvent(flag, reported) },
                trackOnClick, onBackPressed, trackOnClickExpandBanner,
            )
        }
        // A compiled composable lambda takes the composer and its change flags as plain arguments
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
