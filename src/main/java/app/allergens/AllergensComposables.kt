package app.allergens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.AllergensInfo

/**
 * The allergens sheet's body: the note's title and text ([info], or the plain allergens note where it has none),
 * whose tap hands [onInfoClick] the offset tapped, and a button that closes it through [onDismiss]. [onRetry] is the
 * sheet's reload, which this body doesn't offer.
 */
@Composable
fun AllergensContent(onRetry: () -> Unit, onDismiss: () -> Unit, info: AllergensInfo, onInfoClick: (Int) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(info.title ?: stringResource(R.string.allergens_popup_title), style = MaterialTheme.typography.titleMedium)
        ClickableText(AnnotatedString(info.description ?: stringResource(R.string.allergens_popup_text_v2)), onClick = onInfoClick)
        Button(onDismiss, Modifier.fillMaxWidth()) { Text(stringResource(R.string.allergens_popup_positive_button)) }
    }
}

/** The allergens sheet while its note loads: a spinner. */
@Composable
fun AllergensLoadingIndicator() {
    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

/** The allergens sheet when its note could not be loaded. */
@Composable
fun AllergensErrorMessage() {
    Text(stringResource(R.string.allergens_popup_error), Modifier.fillMaxWidth().padding(16.dp))
}
