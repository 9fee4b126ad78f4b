/*
 * Draws the pickup street address as a full-width text that calls onClick when tapped.
 */
package address

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The pickup address; a tap opens the store. */
@Composable
fun AddressRow(streetAddress: String, onClick: () -> Unit) {
    // Clickable comes before padding, so taps on the padded margin also call onClick.
    Text(streetAddress, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp))
}
