package picker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import choice.Choice
import orderui.OrderComposables.runComposable

/** Pickers drawn on the composer that the content lambdas pass on. */
object Pickers {
    /** [choice]'s options as radio buttons, the picked one on; a tap hands the option's index to [onSelect]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun choicePicker(choice: Choice?, modifier: Modifier?, onSelect: Function1<*, *>?, composer: Composer?, changed: Int, defaults: Int) =
        runComposable(composer!!, changed) {
            val select = onSelect as Function1<Int, Any?>
            Column(modifier ?: Modifier) {
                choice!!.options.forEachIndexed { index, label ->
                    val picked = index == choice.selected
                    Row(Modifier.selectable(selected = picked, onClick = { select(index) }), verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(selected = picked, onClick = { select(index) })
                        Text(label)
                    }
                }
            }
        }
}
