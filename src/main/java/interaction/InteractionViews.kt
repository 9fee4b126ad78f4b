package interaction

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import orderui.OrderComposables.runComposable

/** Interactive rows drawn on the composer that the content lambdas pass on. */
object InteractionViews {
    /**
     * A row whose text [label] gives for its state (false: not acted on yet); a tap runs [onAction] with false, a long
     * press with true.
     */
    @JvmStatic
    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    @Suppress("UNCHECKED_CAST")
    fun actionRow(onAction: Function1<*, *>?, modifier: Modifier?, label: Function1<*, *>?, composer: Composer?, changed: Int, defaults: Int) =
        runComposable(composer!!, changed) {
            val act = onAction as Function1<Boolean, Any?>
            val text = label as Function1<Boolean, Any?>
            Row((modifier ?: Modifier).fillMaxWidth().combinedClickable(onLongClick = { act(true) }, onClick = { act(false) }).padding(16.dp)) {
                Text(text(false).toString())
            }
        }
}
