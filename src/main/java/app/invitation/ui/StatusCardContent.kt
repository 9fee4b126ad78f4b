package app.invitation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import images.RemoteImage
import views.EmbeddedView
import app.ui.theme.AppTypography.StatusCard as TextStylePresets

/**
 * Status display section showing an embedded view or a round image,
 * primary and secondary text, and a "Find store" action row.
 *
 * When [isLoading] is true, an embedded view bound to [imageUrl] is shown
 * instead of the round image.
 *
 * @param isLoading whether to show the embedded view instead of the image.
 * @param imageUrl image source for the embedded view or the round image.
 * @param primaryText main status message.
 * @param secondaryText supplementary status information.
 * @param onFindStore invoked when the user taps "Find store".
 * @param onClick invoked when the card is tapped.
 */
@Composable
fun StatusCardContent(
    isLoading: Boolean,
    imageUrl: String,
    primaryText: String?,
    secondaryText: String?,
    onFindStore: () -> Unit,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The embedded view's padding (16dp top, 8dp bottom) matches the spacers in the other
        // branch, so the text below starts at nearly the same offset in both states.
        if (isLoading) {
            // update runs again on recomposition, so the view is rebound whenever imageUrl
            // changes.
            EmbeddedView(
                factory = StatusViewFactory,
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 8.dp)
                    .width(45.dp)
                    .height(45.dp),
                update = { view -> bindStatusView(view, imageUrl) }
            )
        } else {
            Spacer(modifier = Modifier.size(16.dp))
            RemoteImage(
                url = imageUrl,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(48.dp),
                placeholder = painterResource(id = R.drawable.gfx_tgtg_logo_green_small),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.size(8.dp))
        }

        // This column uses the same onClick as the card, so tapping the text acts like tapping
        // anywhere else on the card.
        Column(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .clickable(onClick = onClick)
        ) {
            // A null text renders as an empty string, so both text rows are always laid out.
            Text(
                text = primaryText ?: "",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = TextStylePresets.heading
            )

            Text(
                text = secondaryText ?: "",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = TextStylePresets.body
            )
        }

        // This row has its own clickable, so tapping it runs onFindStore instead of the card's
        // onClick.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .clickable(onClick = onFindStore),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.orderview_find_store_button),
                textAlign = TextAlign.Center,
                style = TextStylePresets.button
            )
            // The icon is decorative, and the text beside it carries the meaning for
            // accessibility.
            Image(
                painter = painterResource(id = R.drawable.find_store_location_icon),
                contentDescription = null
            )
        }
    }
}
