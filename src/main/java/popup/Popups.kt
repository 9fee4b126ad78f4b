package popup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.Popup
import orderui.OrderComposables.runComposable

/** Popups drawn on the composer that the content lambdas pass on. */
object Popups {
    /** A popup placed by [positionProvider] around [content] (a composable lambda); a dismiss runs [onDismiss]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun popup(positionProvider: PositionProvider?, onDismiss: Function0<*>?, options: PopupOptions?, content: Function2<*, *, *>?,
              composer: Composer?, changed: Int, defaults: Int) =
        runComposable(composer!!, changed) {
            Popup(positionProvider!!, { onDismiss?.invoke() }, options ?: PopupOptions(), content as @Composable () -> Unit)
        }
}
