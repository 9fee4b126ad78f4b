package app.widgets

import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.app.tgtg.R

/** The questionnaire's skip button. */
object IdentityStorage {
    /** "Skip question": reports "skip" through [onEvent], then finishes through [onAction] (SkipFinishLambda). */
    @Composable
    fun SkipQuestion(onEvent: (Any?) -> Unit, onAction: (Any?) -> Unit) {
        TextButton(SkipFinishLambda(onEvent, onAction, 0)) { Text(stringResource(R.string.demographics_skip_question)) }
    }

    /** [SkipQuestion] in compiled form, run on [composer]. */
    @JvmStatic
    fun Content(onEvent: (Any?) -> Unit, onAction: (Any?) -> Unit, composer: Composer?, changed: Int) {
        orderui.OrderComposables.runComposable(composer ?: return, changed) { SkipQuestion(onEvent, onAction) }
    }
}
