package sheetstate

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import orderui.OrderComposables

/** A bottom sheet's settings, handed by the screen that opens it to the sheet's host. */
class SheetConfig

/** The host of a bottom sheet that the compiled sheet bodies draw in (kotlin.jvm.internal.p_2.a). */
object SheetHost {
    /** [title] (none while blank) over [content], a ColumnScope composable lambda. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun show(config: SheetConfig, title: String, content: Any, composer: Composer) = OrderComposables.runComposable(composer, 0) {
        Column(Modifier.padding(16.dp)) {
            if (title.isNotBlank()) Text(title, style = MaterialTheme.typography.titleLarge)
            (content as (ColumnScope, Composer, Int) -> Unit)(this, currentComposer, 0)
        }
    }
}
