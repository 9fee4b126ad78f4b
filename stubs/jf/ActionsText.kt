// Minified app text composable (package jf) for app/actions: k_2.i draws [text] (at most [lineLimit] lines, at least
// [linesRows]) through the Text stand-in, tappable to [onClick] while [enabled]; each layout result goes to
// [onAction]. [onDismiss] is the caller's and nothing in the text itself calls it.
package jf

object k_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun i(
        modifier: z0.m_2, text: String, lineLimit: Int, linesRows: Int, onDismiss: Function0<*>,
        onAction: Function1<*, *>, onClick: Function0<*>, enabled: Boolean, composer: o0.i_2, changed: Int,
        defaults: Int,
    ) {
        val tappable = if (enabled) androidx.compose.foundation.a_2.j(modifier, null, null, true, null, onClick, 28) else modifier
        androidx.compose.material3.p5_2.b(text, tappable, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, true,
            lineLimit, linesRows, onAction as Function1<Any?, Any?>, null, composer, 0, 0, 0)
    }
}
