package app.holder

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/** Value rows of the flash-sale screens. */
object DialogFactory {
    /** The string [labelRes] with [value] at the row's end. */
    @Composable
    fun LabelledValue(modifier: Modifier, labelRes: Int, value: String) {
        Row(modifier.fillMaxWidth()) {
            Text(stringResource(labelRes))
            Spacer(Modifier.weight(1f))
            Text(value)
        }
    }

    /** [LabelledValue] in compiled form, run on [composer]; bit 1 of [defaults] gives [modifier] its default. */
    @JvmStatic
    fun ValueRow(modifier: Modifier, labelRes: Int, value: String, composer: Composer, changed: Int, defaults: Int) =
        orderui.OrderComposables.runComposable(composer, changed) {
            LabelledValue(if ((defaults and 1) != 0) Modifier else modifier, labelRes, value)
        }
}
