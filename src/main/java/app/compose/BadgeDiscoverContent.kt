/*
 * Draws Discover's two badge cards in Compose: a one-time announcement and a banner about the
 * user's badges. Each card collects a boolean flow from the fragment's discoverViewModel and draws
 * nothing while it is false. Taps go to DiscoverActionLambda with a kind number: 2 and 3 from the
 * announcement's buttons, 4 from the banner. Both announcement buttons first run
 * markAnnouncementSeen, which writes a per-user preference, clears the view model's flag and hides
 * the hosting ComposeView.
 */
package app.compose

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.edit
import app.AppPreferences
import app.discover.DiscoverActionLambda
import app.discover.DiscoverFragment
import com.app.tgtg.R
import com.app.tgtg.model.remote.badge.BadgeUserStatus
import com.app.tgtg.model.remote.badge.response.UserBadgeBannerDetail

/** Marks the badge announcement as seen for the current user, so it is not shown again. */
private fun markAnnouncementSeen(fragment: DiscoverFragment, view: ComposeView) {
    AppPreferences.appsettings.edit {
        // The preference key below is built from the current user id, so the id is read from
        // settings when it is not yet cached; if both are null, the key begins with "null".
        if (AppPreferences.currentUserId == null) {
            AppPreferences.currentUserId = AppPreferences.settings.getString("currentUserId", null)
        }
        putBoolean(AppPreferences.currentUserId + "_hasBadgeAnnouncementSeen", true)
    }
    // Clearing the flag makes BadgeAnnouncementContent return early on its next composition, and
    // hiding the host view removes it from the layout right away.
    fragment.discoverViewModel.setBadgeAnnouncementVisible(false)
    view.visibility = View.GONE
}

/**
 * The one-time announcement of badges on Discover, shown while the view model's announcement flag
 * is set. "See badges" opens the badges screen, "Later" closes it; both mark it as seen.
 */
@Composable
fun BadgeAnnouncementContent(fragment: DiscoverFragment, view: ComposeView) {
    // collectAsState recomposes this card whenever loyaltyFlow emits, so a later false removes the
    // card without any other call.
    val visible by fragment.discoverViewModel.loyaltyFlow.collectAsState()
    if (!visible) return
    Card(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = stringResource(R.string.discover_badges_announcement_header),
                fontWeight = FontWeight.Bold,
                fontSize = 18.sp,
            )
            Text(
                text = stringResource(R.string.discover_badges_announcement_body),
                modifier = Modifier.padding(top = 8.dp),
            )
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                horizontalArrangement = Arrangement.End,
            ) {
                // markAnnouncementSeen runs before the action in both buttons, so the seen flag is
                // stored even if the action leaves the screen.
                TextButton(onClick = {
                    markAnnouncementSeen(fragment, view)
                    DiscoverActionLambda(fragment, 2).invoke()
                }) {
                    Text(stringResource(R.string.discover_badges_announcement_cta_secondary))
                }
                Button(onClick = {
                    markAnnouncementSeen(fragment, view)
                    DiscoverActionLambda(fragment, 3).invoke()
                }) {
                    Text(stringResource(R.string.discover_badges_announcement_cta_primary))
                }
            }
        }
    }
}

/**
 * The badge banner on Discover: the newest earned badge, or the progress of the badge in work.
 * It shows while the view model's banner flag is set (a few seconds); a tap opens the badges screen.
 */
@Composable
fun BadgeBannerContent(fragment: DiscoverFragment, badge: UserBadgeBannerDetail) {
    val visible by fragment.discoverViewModel.referralFlow.collectAsState()
    if (!visible) return
    // This single flag picks the header text and the body text, and decides whether the progress
    // bar is shown.
    val earned = badge.badgeUserStatus == BadgeUserStatus.ACCOMPLISHED
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable { DiscoverActionLambda(fragment, 4).invoke() },
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = stringResource(
                    if (earned) R.string.discover_badges_banner_header_earned else R.string.discover_badges_banner_header_progress
                ),
                fontWeight = FontWeight.Bold,
            )
            // A missing totalBadges counts as one badge, which selects the single-badge text; for
            // example, 3 selects the multiple-badge text with "3" as its third argument.
            val total = badge.totalBadges ?: 1
            val body = when {
                !earned -> stringResource(R.string.badges_banner_body_process)
                total > 1 -> stringResource(R.string.badges_banner_body_earned_multiple, "", "", total.toString())
                else -> stringResource(R.string.badges_banner_body_earned_single)
            }
            Text(text = body, modifier = Modifier.padding(top = 4.dp))
            val progress = badge.progress
            // A maxProgress of zero or below would break the division, so no bar is drawn then; 2
            // of 5 draws a bar at 0.4.
            if (!earned && progress != null && progress.maxProgress > 0) {
                LinearProgressIndicator(
                    progress = { progress.currentProgress.toFloat() / progress.maxProgress },
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                )
            }
        }
    }
}
