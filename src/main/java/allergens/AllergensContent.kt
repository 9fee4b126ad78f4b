package allergens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.AllergensInfo
import orderui.OrderComposables

/**
 * The allergens sheet's content: the store's note on allergens ([info]'s title and description), its link handed to
 * [onAction] when there is one, a back and a close.
 */
@Suppress("UNCHECKED_CAST")
class AllergensContent(
    private val onClose: Function0<*>,
    private val onBack: Function0<*>,
    private val info: AllergensInfo,
    private val onAction: Function1<*, *>,
    private val changed: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(column: ColumnScope, composer: Composer, flags: Int) = OrderComposables.runComposable(composer, 0) {
        Text(info.title.orEmpty(), style = MaterialTheme.typography.titleMedium)
        Text(info.description.orEmpty())
        Row {
            TextButton(onClick = { onBack() }) { Text(stringResource(R.string.back)) }
            info.url?.let { url -> TextButton(onClick = { (onAction as (String) -> Any?)(url) }) { Text(url) } }
            TextButton(onClick = { onClose() }) { Text(stringResource(R.string.close)) }
        }
    }
}
