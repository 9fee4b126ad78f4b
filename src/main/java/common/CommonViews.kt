package common

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import orderui.OrderComposables.runComposable

/** Common pieces drawn on the composer that the content lambdas pass on. */
object CommonViews {
    /** [label] beside a switch showing [checked]; turning it on runs [onEnable], off [onDisable]. */
    @JvmStatic
    fun toggleRow(label: String?, checked: Boolean?, onEnable: Function0<*>?, onDisable: Function0<*>?,
                  composer: Composer?, changed: Int, defaults: Int) =
        runComposable(composer!!, changed) {
            androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                Text(label.orEmpty(), Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                androidx.compose.material3.Switch(checked == true, { on -> if (on) onEnable?.invoke() else onDisable?.invoke() })
            }
        }

    /** [text] under its [label]. */
    @JvmStatic
    fun labeledText(modifier: Modifier?, label: String?, text: String?, composer: Composer?, changed: Int, defaults: Int) =
        runComposable(composer!!, changed) {
            Column(modifier ?: Modifier) {
                Text(label.orEmpty(), style = MaterialTheme.typography.labelMedium)
                Text(text.orEmpty(), style = MaterialTheme.typography.bodyMedium)
            }
        }
}
