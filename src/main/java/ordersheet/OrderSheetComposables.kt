package ordersheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import orderui.OrderComposables

/** The order sheet's frame, drawn by the compiled sheet bodies with the composer in hand. */
object OrderSheetComposables {
    /** A column of [modifier], padded by [padding], holding [content] (a ColumnScope composable lambda). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun OrderSheetLayout(padding: Dp, modifier: Modifier, content: Any, composer: Composer, changed: Int, defaults: Int) =
        OrderComposables.runComposable(composer, 0) {
            Column(modifier.padding(padding)) { (content as (ColumnScope, Composer, Int) -> Unit)(this, currentComposer, 0) }
        }
}
