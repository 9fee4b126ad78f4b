/*
 * Draws the Me page's badges card in Compose: a full-width card holding a header and a body text,
 * both read from string resources. A tap builds a MePageNavigation for the hosting MePageFragment
 * with the argument 1 and invokes it at once.
 */
package app.mepage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.findFragment
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.mepage.FragmentMePageViewModel

/** The me page's badges card: a header and a line inviting the user to see their badges; a tap opens the badges screen. */
@Composable
fun BadgesCard(viewModel: FragmentMePageViewModel) {
    val view = LocalView.current
    // The fragment is looked up from the host view on each tap, not during composition. It only
    // resolves when the card sits inside a MePageFragment's view hierarchy.
    val onClick = { MePageNavigation(view.findFragment<MePageFragment>(), 1)() }
    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).clickable(onClick = onClick)) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = stringResource(R.string.badges_mepage_card_header), style = MaterialTheme.typography.titleMedium)
            Text(text = stringResource(R.string.badges_mepage_card_body), style = MaterialTheme.typography.bodyMedium)
        }
    }
}
