package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The flash sale's header row as its tooltip repeats it. */
object ItemHeader {
    /**
     * The item's [title] and [distance] beside its heart, filled while [isFavorite]; a tap on the heart reports the
     * flag it turns to through [onFavoriteChange]. The row is drawn at [alpha].
     */
    @Composable
    fun HeaderRow(modifier: Modifier, alpha: Float, title: String, distance: String, isFavorite: Boolean,
                  onFavoriteChange: (Boolean) -> Unit) {
        Row(modifier.fillMaxWidth().alpha(alpha).background(Color.White).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.titleMedium)
                Text(distance, style = MaterialTheme.typography.bodySmall)
            }
            TextButton(onClick = { onFavoriteChange(!isFavorite) }) { Text(if (isFavorite) "♥" else "♡") }
        }
    }

    /** [HeaderRow] in compiled form, run on [composer]; bit 1 of [defaults] gives [modifier] its default. */
    @JvmStatic
    fun Divider(modifier: Modifier, alpha: Float, title: String, distance: String, isFavorite: Boolean,
                onFavoriteChange: (Boolean) -> Unit, composer: Composer, changed: Int, defaults: Int) =
        orderui.OrderComposables.runComposable(composer, changed) {
            HeaderRow(if ((defaults and 1) != 0) Modifier else modifier, alpha, title, distance, isFavorite, onFavoriteChange)
        }
}
