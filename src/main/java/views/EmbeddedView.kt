package views

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * A classic view inside a composable (the order screen's status card shows its loading animation so): the view
 * [factory] makes once, laid out by [modifier], with [update] run on it at each recomposition. Hands on to Compose's
 * AndroidView.
 */
@Composable
fun <T : View> EmbeddedView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) =
    AndroidView(factory, modifier, update)
