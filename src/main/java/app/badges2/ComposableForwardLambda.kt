/*
 * Renders one of three composables with the stored modifier and click callback, choosing among
 * them by kind.
 */
package app.badges2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dialogs.DialogContent
import labels.LabelContent
import popup.FlashSalesInfoPopup

/** Forwards to one of three composables, chosen by [kind]. */
class ComposableForwardLambda(
    val modifier: Modifier,
    val onClick: () -> Unit,
    val changed: Int,
    val defaults: Int,
    val kind: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Kinds 0 and 1 are matched exactly, and every other value falls through to LabelContent.
        when (kind) {
            0 -> DialogContent(modifier, onClick)
            1 -> FlashSalesInfoPopup(modifier, onClick)
            else -> LabelContent(modifier, onClick)
        }
    }
}
