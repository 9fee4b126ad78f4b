package app.compose.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.order.ui.ButtonLabelContent

/** The Compose runtime's remembered, tracked composable lambdas, under the name the app's compiled lambdas call. */
object ComposableLambdas {

    /** A button's label content: [label] drawn in the button's row, remembered under [key]. */
    @JvmStatic
    fun composableLambda(composer: Composer, key: Int, label: ButtonLabelContent): ComposableLambda {
        val block: @Composable RowScope.() -> Unit = { label(this) }
        return androidx.compose.runtime.internal.composableLambda(composer, key, true, block)
    }

    /** [modifier] made tappable: a tap hands Unit to [handler]. */
    @JvmStatic
    fun withHandler(modifier: androidx.compose.ui.Modifier, handler: (Any?) -> Unit): androidx.compose.ui.Modifier =
        modifier.clickable { handler(Unit) }
}
