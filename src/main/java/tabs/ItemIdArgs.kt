/*
 * Draws one tab's title as a composable lambda whose style follows a shared selected-index state.
 */
package tabs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import orderui.OrderComposables
import app.ui.theme.AppTypography

/** A tab's title, [title], in the selected style while [selectedIndexState] holds its [index]. */
class ItemIdArgs(
    private val title: String,
    private val index: Int,
    private val selectedIndexState: MutableIntState,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        OrderComposables.runComposable(composer, 0) {
            // Reading intValue here lets the style follow the state: with index 2, state 2 gives
            // textButton and any other value gives body.
            Text(title, style = if (selectedIndexState.intValue == index) AppTypography.textButton else AppTypography.body)
        }
    }
}
