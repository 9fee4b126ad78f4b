/*
 * Two small Compose buttons that pass each tap straight to the caller's lambda: a text button for
 * the allergens information and a filled reserve button.
 */
package buttons

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tgtg.R

/** The button that opens the allergens information. */
@Composable
fun AllergyInfoButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(stringResource(R.string.allergens_popup_title)) }
}

/** The reserve button, greyed out while [enabled] is false. */
@Composable
fun StateButton(modifier: Modifier, enabled: Boolean, onClick: () -> Unit) {
    // The 16 dp padding is chained after the caller's modifier, so it sits inside it. While
    // disabled, the button ignores taps and onClick never runs.
    Button(onClick = onClick, modifier = modifier.padding(16.dp), enabled = enabled) {
        Text(stringResource(R.string.onboarding_reserve_title))
    }
}
