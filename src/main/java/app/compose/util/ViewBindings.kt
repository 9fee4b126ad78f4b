package app.compose.util

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.app.tgtg.R

/** The questionnaire's closing button. */
object ViewBindings {
    /** "Done": reports "done" through [onEvent], then finishes through [onAction]. */
    @Composable
    fun DoneButton(onEvent: (Any?) -> Unit, onAction: (Any?) -> Unit) {
        Button({ onEvent("done"); onAction(null) }) { Text(stringResource(R.string.demographics_done)) }
    }

    /** [DoneButton] in compiled form, run on [composer]. */
    @JvmStatic
    fun Content(onEvent: (Any?) -> Unit, onAction: (Any?) -> Unit, composer: Composer?, changed: Int) {
        orderui.OrderComposables.runComposable(composer ?: return, changed) { DoneButton(onEvent, onAction) }
    }
}
