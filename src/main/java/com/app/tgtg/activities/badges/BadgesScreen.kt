package com.app.tgtg.activities.badges

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material3.Surface
import androidx.compose.material3.f3_2
import androidx.compose.ui.window.Dialog
import app.badges2.BadgeSheetMode
import app.ui.theme.AppColors
import app.badges2.BadgesInfoBottomSheet
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.badges.FetchBadgeDetailsCoroutine
import kotlinx.coroutines.CoroutineScope
import com.app.tgtg.R
import com.app.tgtg.model.remote.badge.BadgeCTADestination

/** No badge selected. */
internal const val NO_SELECTION = BadgesFragment.DEFAULT_FLAG

/**
 * The badges page: the user's badges as a list (none while the response is still null), and the details of the
 * tapped badge in a dialog. Closing the dialog clears the selection.
 */
@Composable
fun BadgesScreen(
    viewModel: BadgesViewModel,
    onBack: (() -> Unit)? = null,
    onDetailsShown: () -> Unit = {},
    onSelect: suspend CoroutineScope.(Int) -> Unit = { if (it != NO_SELECTION) FetchBadgeDetailsCoroutine(viewModel, it).invoke(this) },
    onCta: (BadgeCTADestination) -> Unit = {},
) {
    val userBadges by viewModel.userBadgesFlow.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val badgeDetails by viewModel.badgeDetailsFlow.collectAsState()
    var selectedBadgeId by remember { mutableIntStateOf(NO_SELECTION) }
    // The badge whose info sheet is open; null while it is closed.
    var infoBadgeName by remember { mutableStateOf<String?>(null) }

    // Restarts on every selection change; the details of an earlier badge are dropped first, so they never
    // show for the new one.
    LaunchedEffect(selectedBadgeId) {
        viewModel.badgeDetailsFlow.value = null
        onSelect(selectedBadgeId)
    }

    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        onBack?.let { TextButton(onClick = it) { Text(stringResource(R.string.back)) } }
        Text(stringResource(R.string.badges_page_header), style = MaterialTheme.typography.headlineMedium)
        if (isLoading) {
            CircularProgressIndicator(Modifier.padding(vertical = 16.dp))
        }
        userBadges?.let { response ->
            response.badgeIds.orEmpty().forEach { badgeId ->
                Text(
                    badgeId,
                    Modifier
                        .fillMaxWidth()
                        .clickable { selectedBadgeId = badgeId.toIntOrNull() ?: NO_SELECTION }
                        .padding(vertical = 12.dp),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }

    val details = badgeDetails
    if (selectedBadgeId != NO_SELECTION && details != null) {
        LaunchedEffect(details) { onDetailsShown() }
        AlertDialog(
            onDismissRequest = { selectedBadgeId = NO_SELECTION },
            confirmButton = {
                TextButton(onClick = { selectedBadgeId = NO_SELECTION }) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { infoBadgeName = details.title.orEmpty() }) {
                    Text(stringResource(R.string.badges_info_open))
                }
            },
            title = { Text(details.title.orEmpty()) },
            text = {
                Column {
                    Text(details.description.orEmpty())
                    // The badge's call to action, when it leads to a screen the app knows.
                    val button = details.button
                    val destination = BadgeCTADestination.entries.firstOrNull { it.name == button?.ctaDestination }
                    if (button != null && destination != null) {
                        Button(onClick = { selectedBadgeId = NO_SELECTION; onCta(destination) }, modifier = Modifier.padding(top = 16.dp)) {
                            Text(button.title)
                        }
                    }
                }
            }
        )
    }

    // The info sheet on how badges are earned, opened from a badge's details with the badge's name.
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
