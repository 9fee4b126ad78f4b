package popup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.app.tgtg.R

/**
 * The flash sales' info popup (app.badges2.ComposableForwardLambda kind 1): the same title and
 * text as the flash-sale cards' info, and a button that closes it through [onClick].
 */
@Composable
fun FlashSalesInfoPopup(modifier: Modifier, onClick: () -> Unit) {
    Column(modifier = modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.flash_sales_popup_deals_title), fontWeight = FontWeight.Bold)
        Text(stringResource(R.string.flash_sales_popup_deals_text), modifier = Modifier.padding(top = 8.dp))
        TextButton(onClick = onClick, modifier = Modifier.align(Alignment.End)) {
            Text(stringResource(android.R.string.ok))
        }
    }
}
