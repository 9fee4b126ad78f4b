package badges

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.badges2.BadgeClickableModifier
import com.app.tgtg.model.remote.badge.Badge

/**
 * One badge of a badge list, as a collection holds it (its id); a tap, without a ripple, reports the id as a number
 * (null for an id that is none).
 */
@Composable
fun BadgeItem(badge: String, onClick: (Int?) -> Unit) {
    Text(
        badge,
        // Called as the class's own member: its composable invoke is what draws the click.
        BadgeClickableModifier(onClick, Badge(badge.toIntOrNull()), 0).invoke(Modifier).padding(horizontal = 16.dp, vertical = 12.dp),
        style = MaterialTheme.typography.bodyLarge,
    )
}
