package app.holder

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/** Value blocks of the flash-sale screens. */
object ViewModelScopes {
    /** The string [titleRes] as a heading over [value], with the string [noteRes] under it when there is one. */
    @Composable
    fun ValueBlock(titleRes: Int, noteRes: Int?, value: String) {
        Column {
            Text(stringResource(titleRes), style = MaterialTheme.typography.titleSmall)
            Text(value)
            if (noteRes != null) Text(stringResource(noteRes), style = MaterialTheme.typography.bodySmall)
        }
    }

    /** [ValueBlock] in compiled form, run on [composer]. */
    @JvmStatic
    fun ValueDialog(titleRes: Int, noteRes: Int?, value: String, composer: Composer, changed: Int, defaults: Int) =
        orderui.OrderComposables.runComposable(composer, changed) { ValueBlock(titleRes, noteRes, value) }
}
