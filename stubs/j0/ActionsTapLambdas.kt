// Minified foundation text lambda (package j0) for app/actions: m_2 kind 1 is ClickableText's tap, which hands the
// character offset under the tap, from the text layout result that [layoutResult] holds, to [onClick]; a tap before
// the text is laid out does nothing.
package j0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult

class m_2(
    @JvmField val layoutResult: o0.i1_2<*>,
    @JvmField val onClick: Function1<*, *>,
    @JvmField val kind: Int,
) : Function1<Offset, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(position: Offset) {
        val layout = layoutResult.value as TextLayoutResult? ?: return
        (onClick as Function1<Int, Any?>).invoke(layout.getOffsetForPosition(position))
    }
}
