package com.app.tgtg.activities.badges

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tgtg.R

/**
 * The badges page: its back, header and info (the dialog on badges), a progress while the badges load, and [body], the page's compiled content
 * (app.badges.BadgeComposeLambda: the user's badges, the tapped badge's details, the banner and dialog on how badges
 * work), run with the composer in hand and the page's padding.
 */
@Composable
fun BadgesScreen(
    viewModel: BadgesViewModel,
    onBack: (() -> Unit)? = null,
    onInfo: (() -> Unit)? = null,
    body: ((PaddingValues, Composer, Int) -> Any?)? = null,
) {
    val isLoading by viewModel.isLoading.collectAsState()
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        onBack?.let { TextButton(onClick = it) { Text(stringResource(R.string.back)) } }
        Text(stringResource(R.string.badges_page_header), style = MaterialTheme.typography.headlineMedium)
        onInfo?.let { TextButton(onClick = it) { Text(stringResource(R.string.badges_info_open)) } }
        if (isLoading) {
            CircularProgressIndicator(Modifier.padding(vertical = 16.dp))
        }
        body?.invoke(PaddingValues(0.dp), currentComposer, 0)
    }
}
