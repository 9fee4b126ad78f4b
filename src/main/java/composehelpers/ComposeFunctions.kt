package composehelpers

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import app.badges2.BadgeInfoAndOrdersLambda
import app.ui.theme.AppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import orderui.OrderComposables

/**
 * Compose's runtime helpers as the compiled screens call them, with the composer in hand (each hands on to the served
 * Compose), and the badges dialog.
 */
@Suppress("UNCHECKED_CAST")
object ComposeFunctions {
    /** currentCompositeKeyHash. */
    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun currentCompositeKeyHash(composer: Composer): Int = composer.compoundKeyHash

    /** What Compose throws when a layout node is emitted outside a UI composition. */
    @JvmStatic
    fun invalidApplier(): Unit = throw IllegalStateException("Invalid applier")

    /** [flow] collected as state in [composer]'s composition. */
    @JvmStatic
    fun collectAsState(flow: StateFlow<*>, composer: Composer): State<*> {
        val read: @Composable () -> State<*> = { flow.collectAsState() }
        return (read as (Composer, Int) -> State<*>)(composer, 0)
    }

    /** LaunchedEffect(key): [block] runs again each time [key] changes. */
    @JvmStatic
    fun LaunchedEffect(key: Any?, block: suspend (CoroutineScope) -> Unit, composer: Composer) =
        OrderComposables.runComposable(composer, 0) { LaunchedEffect(key) { block(this) } }

    /**
     * How badges work, as the badge info card draws it (app.badges2.BadgeInfoAndOrdersLambda): a close icon, the date
     * the last badge was achieved and the link to where the badges are described ([url]).
     */
    @JvmStatic
    fun BadgeDialog(modifier: Modifier?, achievedDate: String, url: String, onDismiss: Function0<*>, composer: Composer, changed: Int, defaults: Int) =
        OrderComposables.runComposable(composer, 0) {
            Dialog(onDismissRequest = { onDismiss() }) {
                Surface(modifier = modifier ?: Modifier, color = AppColors.background) {
                    Column { BadgeInfoAndOrdersLambda({ onDismiss() }, achievedDate, url, 0).invoke(this) }
                }
            }
        }
}
