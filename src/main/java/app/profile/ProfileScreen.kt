package app.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.badges2.BadgeInfoAndOrdersLambda
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.profile.ProfileViewModel

/**
 * The profile tab: the user's name with account and settings entries, then (once the profile page
 * has loaded) the orders card and the CO2e and money saved cards, the loyalty card and badges
 * entries outside business mode, and the app version. Each entry opens its screen through
 * [ProfileNavigationAction].
 */
@Composable
fun ProfileScreen(
    fragment: ProfileFragment,
    composeView: ComposeView,
    modifier: Modifier = Modifier,
    viewModel: ProfileViewModel,
) {
    val userName by viewModel.userName.collectAsState()
    val profilePage by viewModel.profilePage.collectAsState()
    val businessMode by viewModel.businessMode.collectAsState()

    Column(modifier = modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(
            text = stringResource(R.string.profile_page_header),
            style = MaterialTheme.typography.headlineMedium,
        )
        ProfileEntry(userName.orEmpty(), ProfileNavigationAction(fragment, 0))
        ProfileEntry(stringResource(R.string.settings_title), ProfileNavigationAction(fragment, 1))

        profilePage?.let { page ->
            val orders = page.orders
            val pending = orders?.pendingOrders.orEmpty()
            val hasOrders = orders?.latestCompletedOrder != null || pending.isNotEmpty()
            // The orders card (the first commit's card content): the latest and pending orders and the way to the
            // order list; with no orders yet, the way to Discover to find one.
            Card(modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                BadgeInfoAndOrdersLambda(
                    orders.takeIf { hasOrders }, ProfileNavigationAction(fragment, 2), 0, ProfileNavigationAction(fragment, 3),
                ).invoke(this)
            }
            Row(modifier = Modifier.fillMaxWidth()) {
                ProfileEntry(
                    stringResource(R.string.profile_page_impact_co2e_card_header),
                    ProfileNavigationAction(fragment, 4),
                    page.dranoNia?.savedElectricity?.value?.toString(),
                    Modifier.weight(1f),
                )
                ProfileEntry(
                    stringResource(R.string.profile_page_impact_money_card_header),
                    ProfileNavigationAction(fragment, 5),
                    page.moneySaved?.let { price ->
                        val amount = price.minorUnits / Math.pow(10.0, price.decimals.toDouble())
                        "%.2f %s".format(amount, price.code.orEmpty()).trim()
                    },
                    Modifier.weight(1f),
                )
            }
        }

        if (!businessMode) {
            if (viewModel.userManager.getUser().mobileUserLoyaltyCard != null) {
                ProfileEntry(
                    stringResource(R.string.me_menu_tab_title_loyalty_card),
                    {},
                )
            }
            ProfileEntry(
                stringResource(R.string.badges_mepage_card_header),
                ProfileNavigationAction(fragment, 6),
                stringResource(R.string.badges_mepage_card_body),
            )
        }

        Text(
            text = "24.1.0 (16815)",
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.padding(top = 48.dp),
        )
    }
}

/** One tappable card of the profile page: a title and an optional line under it. */
@Composable
private fun ProfileEntry(
    title: String,
    onClick: () -> Unit,
    body: String? = null,
    modifier: Modifier = Modifier,
) {
    Card(modifier = modifier.fillMaxWidth().padding(top = 16.dp).clickable(onClick = onClick)) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = title, style = MaterialTheme.typography.titleMedium)
            if (body != null) {
                Text(text = body, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
