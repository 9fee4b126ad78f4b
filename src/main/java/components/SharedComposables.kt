package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.app.tgtg.R
import orderui.OrderComposables.runComposable

/** Composables shared by the screens: a toggle, and the content, empty and error states with their previews. */
object SharedComposables {

    /** A toggle showing [enabled]: a switch for variant 0, a check box otherwise; a change runs [onClick]. */
    @Composable
    @JvmStatic
    fun ToggleContent(variant: Int, onClick: () -> Unit, enabled: Boolean) {
        if (variant == 0) Switch(checked = enabled, onCheckedChange = { onClick() })
        else Checkbox(checked = enabled, onCheckedChange = { onClick() })
    }

    @JvmStatic
    @JvmName("restartToggleContent")
    fun ToggleContent(variant: Int, changed: Int, composer: Composer, onClick: () -> Unit, enabled: Boolean) =
        runComposable(composer, changed) { ToggleContent(variant, onClick, enabled) }

    /** The message of a state with nothing to show. */
    @Composable
    @JvmStatic
    fun EmptyState() {
        Text(stringResource(R.string.generic_error_view_empty), Modifier.fillMaxWidth().padding(16.dp), style = MaterialTheme.typography.bodyMedium)
    }

    /** The message of a failed load, with a button that runs [onRetry]. */
    @Composable
    @JvmStatic
    fun ErrorState(onRetry: () -> Unit) {
        Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.generic_err_undefined_error), style = MaterialTheme.typography.bodyMedium)
            TextButton(onClick = onRetry) { Text(stringResource(R.string.generic_error_view_retry)) }
        }
    }

    /** Preview: the toggle in both forms, on and off. */
    @JvmStatic
    fun ContentPreview(composer: Composer, changed: Int) = runComposable(composer, changed) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            ToggleContent(0, {}, true)
            ToggleContent(1, {}, false)
        }
    }

    /** Preview: the empty state. */
    @JvmStatic
    fun EmptyStatePreview(composer: Composer, changed: Int) = runComposable(composer, changed) { EmptyState() }

    /** Preview: the error state. */
    @JvmStatic
    fun ErrorStatePreview(composer: Composer, changed: Int) = runComposable(composer, changed) { ErrorState {} }
}
