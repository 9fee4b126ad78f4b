package badges

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.badges2.BadgeClickableModifier
import com.app.tgtg.R
import com.app.tgtg.model.remote.badge.Badge

/** One badge of a badge list: its picture and name; a tap, without a ripple, reports its id. */
@Composable
fun BadgeItem(badge: Badge, onClick: (Int?) -> Unit) {
    // Called as the class's own member: its composable invoke is what draws the click.
    Column(BadgeClickableModifier(onClick, badge, 0).invoke(Modifier).padding(horizontal = 16.dp, vertical = 12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painterResource(R.drawable.badge_placeholder), contentDescription = null, modifier = Modifier.size(48.dp))
        Text(badge.title.orEmpty(), style = MaterialTheme.typography.bodyLarge)
    }
}
