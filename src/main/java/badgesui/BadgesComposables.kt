package badgesui

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.f3_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.badges2.BadgeListItemLambda
import app.badges2.BadgeSheetMode
import app.badges2.BadgesInfoBottomSheet
import app.ui.theme.AppColors
import com.app.tgtg.R
import com.app.tgtg.activities.badges.BadgesViewModel
import com.app.tgtg.model.remote.badge.BadgeCTADestination
import com.app.tgtg.model.remote.badge.BadgeCollection
import com.app.tgtg.model.remote.badge.response.UserBadgeDetailsResponse
import com.app.tgtg.model.remote.badge.response.UserBadgesResponse
import orderui.OrderComposables

/** The badges page's composables, called by its compiled body (app.badges.BadgeComposeLambda) with the composer in hand. */
@Suppress("UNCHECKED_CAST")
object BadgesComposables {
    /** The user's badges, each tapped with its id; and the way to how badges work. */
    @JvmStatic
    fun BadgesGrid(
        modifier: Modifier?,
        userBadges: UserBadgesResponse,
        viewModel: BadgesViewModel,
        onBadgeClick: Function1<*, *>,
        onInfoClick: Function0<*>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = OrderComposables.runComposable(composer, 0) {
        Column(modifier ?: Modifier) {
            // The badges as one collection, each drawn by the list item lambda (badges.BadgeItem).
            val collection = BadgeCollection(badges = userBadges.badges.orEmpty())
            val onBadge: (Int?) -> Unit = { id -> id?.let { (onBadgeClick as (Int) -> Any?)(it) } }
            // One row of the collection's badges (the page scrolls down, so its list runs across).
            LazyRow {
                items(collection.badges.size) { index -> BadgeListItemLambda(collection, onBadge, 0).invoke(this, index) }
            }
            TextButton(onClick = { onInfoClick() }) { Text(stringResource(R.string.badges_page_info_header)) }
        }
    }

    /**
     * The selected badge's details: its title, description and call to action (a destination the app knows, handed
     * to [onCta]); [onShown] runs once they show, [onDismiss] closes them. Its info opens the sheet on how badges are
     * earned, with the badge's name. [onItem] takes an item of the badge, of which the details hold none here.
     */
    @JvmStatic
    fun BadgeDetailsSheet(
        modifier: Modifier?,
        details: UserBadgeDetailsResponse,
        onDismiss: Function0<*>,
        onCta: Function1<*, *>,
        onItem: Function1<*, *>,
        onShown: Function0<*>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = OrderComposables.runComposable(composer, 0) { DetailsDialog(details, onDismiss, onCta as (Any?) -> Any?, onShown) }

    @Composable
    private fun DetailsDialog(details: UserBadgeDetailsResponse, onDismiss: Function0<*>, onCta: (Any?) -> Any?, onShown: Function0<*>) {
        // The badge whose info sheet is open; null while it is closed.
        var infoBadgeName by remember { mutableStateOf<String?>(null) }
        LaunchedEffect(details) { onShown() }
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = { TextButton(onClick = { onDismiss() }) { Text(stringResource(android.R.string.ok)) } },
            dismissButton = { TextButton(onClick = { infoBadgeName = details.title.orEmpty() }) { Text(stringResource(R.string.badges_info_open)) } },
            title = { Text(details.title.orEmpty()) },
            text = {
                Column {
                    Text(details.description.orEmpty())
                    // The badge's call to action, when it leads to a screen the app knows.
                    val button = details.button
                    val destination = BadgeCTADestination.entries.firstOrNull { it.name == button?.ctaDestination }
                    if (button != null && destination != null) {
                        Button(onClick = { onDismiss(); onCta(destination) }, modifier = Modifier.padding(top = 16.dp)) { Text(button.title) }
                    }
                }
            },
        )
        infoBadgeName?.let { name ->
            val scope = rememberCoroutineScope()
            val sheetState = remember { f3_2() }
            Dialog(onDismissRequest = { infoBadgeName = null }) {
                // The sheet's body text is the palette's cream, so it sits on the dark grey.
                Surface(color = AppColors.Color17) {
                    Column { BadgesInfoBottomSheet(type = BadgeSheetMode.BADGES, displayName = name, scrim = scope, bottomSheetState = sheetState) { infoBadgeName = null } }
                }
            }
        }
    }
}
