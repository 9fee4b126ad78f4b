/*
 * Renders either a ValueRow or a ValueDialog from the same value, id and flags. condition is
 * stored untyped and cast back at use.
 */
package app.seltaria

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.holder.ComposeUtils
import app.holder.DialogFactory
import app.holder.ViewModelScopes

// Body shared by two composable lambdas; switching picks the one that runs.
class ValueContent private constructor(
    private val switching: Int,
    private val value: Int,
    private val condition: Any?,
    private val id: String,
    private val changed: Int,
    private val event: Int,
) : (Composer, Int) -> Unit {
    /**
     * Parameter types pick the mode: an Int? condition gives the dialog and a Modifier gives the
     * row.
     */
    constructor(value: Int, condition: Int?, id: String, changed: Int, event: Int) : this(1, value, condition, id, changed, event)

    constructor(condition: Modifier, value: Int, id: String, changed: Int, event: Int) : this(0, value, condition, id, changed, event)

    override fun invoke(composer: Composer, it: Int) {
        when (switching) {
            0 -> {
                // The cast to Modifier holds because mode 0 is only reachable through the Modifier
                // constructor. changed gets its lowest bit set before the flags are updated.
                DialogFactory.ValueRow(condition as Modifier, value, id, composer, ComposeUtils.updateChangedFlags(changed or 1), event)
            }
            else -> {
                // This cast mirrors the row case: mode 1 is created only with an Int? condition,
                // and event is passed through unchanged.
                ViewModelScopes.ValueDialog(value, condition as Int?, id, composer, ComposeUtils.updateChangedFlags(changed or 1), event)
            }
        }
    }
}
