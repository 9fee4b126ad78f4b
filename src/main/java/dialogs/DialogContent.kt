package dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * A dialog's closing row (app.badges2.ComposableForwardLambda kind 0): one button that hands the
 * tap to [onClick]. Its callers give it nothing else to show.
 */
@Composable
fun DialogContent(modifier: Modifier, onClick: () -> Unit) {
    Column(modifier = modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.End) {
        TextButton(onClick = onClick) {
            Text(stringResource(android.R.string.ok))
        }
    }
}
