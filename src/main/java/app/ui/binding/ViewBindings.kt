package app.ui.binding

import android.widget.ImageView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import util.ViewUtils

/** The flash-sale item card that the flash-sale screens' composables draw. */
object ViewBindings {

    /**
     * A flash sale's card: its store's logo ([storeLogo], a picture's address) and name, the item's name, the part
     * of its collection time still left (from [startFraction] to [endFraction]; none in [indefiniteItemMode]), then
     * [content] and the reserve button, which runs [onActionClicked]. A tap elsewhere on the card runs
     * [onCardClicked]; with [primaryContentHeight] the card keeps a fixed height of 200 dp.
     */
    @Composable
    fun SeltaRiaItemCard(
        modifier: Modifier,
        primaryContentHeight: Boolean,
        startFraction: Float,
        endFraction: Float,
        item: SeltaRiaItem,
        indefiniteItemMode: Boolean,
        storeLogo: String,
        onActionClicked: () -> Unit,
        onCardClicked: () -> Unit,
        content: @Composable () -> Unit,
    ) {
        val height = if (primaryContentHeight) Modifier.height(200.dp) else Modifier
        Card(modifier.then(height).fillMaxWidth().clickable(onClick = onCardClicked)) {
            Column(Modifier.padding(16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    AndroidView(
                        factory = { context -> ImageView(context) },
                        modifier = Modifier.size(40.dp),
                        update = { view -> ViewUtils.loadLogoImage(storeLogo, view) },
                    )
                    Spacer(Modifier.width(8.dp))
                    Column {
                        Text(item.store.storeNameAndBranch, style = MaterialTheme.typography.titleSmall)
                        Text(item.information.name.orEmpty(), style = MaterialTheme.typography.bodyMedium)
                    }
                }
                if (!indefiniteItemMode) {
                    Spacer(Modifier.height(8.dp))
                    LinearProgressIndicator(
                        progress = { (endFraction - startFraction).coerceIn(0f, 1f) },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                content()
                Spacer(Modifier.height(8.dp))
                Button(onClick = onActionClicked, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.onboarding_reserve_title))
                }
            }
        }
    }
}
