@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.demographics.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.bindings.ViewBindings
import app.dialogs.ComposableDialogs
import com.app.tgtg.model.remote.item.response.SeltaRiaItem

/**
 * Recomposes one of the modifier/flag/argument composables with the captured change flags.
 */
class ParameterizedContent(
    private val modifier: Modifier,
    private val buttonDisabled: Boolean,
    private val payload: Any?,
    private val changed: Int,
    private val changedDefault: Int,
    private val caseIndex: Int,
) : Function2<Composer?, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer?, force: Int) {
        // The payload must be a Function0 for cases 0 and 1 and a SeltaRiaItem otherwise, or the
        // cast throws ClassCastException. The Function0 cast cannot check its Unit type argument.
        // The force argument is ignored.
        when (caseIndex) {
            // Setting the low bit of changed marks the restarted call as forced, so it recomposes
            // rather than skipping.
            0 -> ViewBindings.Content(
                modifier,
                buttonDisabled,
                payload as Function0<Unit>,
                composer,
                updateChangedFlags(changed or 1),
                changedDefault
            )

            1 -> ComposableDialogs.Content(
                modifier,
                buttonDisabled,
                payload as Function0<Unit>,
                composer,
                updateChangedFlags(changed or 1),
                changedDefault
            )

            else -> ComposableDialogs.ItemContent(
                modifier,
                buttonDisabled,
                payload as SeltaRiaItem,
                composer,
                updateChangedFlags(changed or 1),
                changedDefault
            )
        }
    }
}
