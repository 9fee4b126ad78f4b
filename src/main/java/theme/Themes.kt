package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.a3_2
import androidx.compose.material3.c0_2
import androidx.compose.material3.u5_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import orderui.OrderComposables.runComposable

/** The app's theme drawn on the composer that the content lambdas pass on. */
object Themes {
    /** Material's theme of [colorScheme], [shapes] and [typography] (each Material's own where null) around [content]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun materialTheme(colorScheme: c0_2?, shapes: a3_2?, typography: u5_2?, content: Function2<*, *, *>?,
                      composer: Composer?, changed: Int, defaults: Int) =
        runComposable(composer!!, changed) {
            MaterialTheme(colorScheme ?: MaterialTheme.colorScheme, shapes ?: MaterialTheme.shapes,
                typography ?: MaterialTheme.typography, content as @Composable () -> Unit)
        }
}
