/*
 * Shows an item's description as padded text.
 */
package info

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.app.tgtg.model.remote.item.response.SeltaRiaItem

/** The item's description. */
@Composable
fun InfoRow(item: SeltaRiaItem) {
    // A null description shows as empty text, so the row still takes its padding.
    Text(item.information.description ?: "", Modifier.padding(16.dp))
}
