// Minified foundation text composable (package j0) for app/actions: h1_2.a = ClickableText. It draws the text
// through the Text stand-in, keeps the layout result each layout hands on (and passes it to onTextLayout), and adds
// a pointer-input element whose block (app.actions.StateCollectLambda) waits for taps and hands the offset under
// each to onClick.
package j0

import app.actions.StateCollectLambda

object h1_2 {
    /** Modifier.pointerInput(key, block): kept in the chain, as the other stand-in elements. */
    class PointerInputElement(@JvmField val key: Any?, @JvmField val block: Function2<Any?, Any?, Any?>) : z0.k_2

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        text: z1.e_2, modifier: z0.m_2, style: z1.a0_2, softWrap: Boolean, overflow: Int, maxLines: Int,
        onTextLayout: Function1<*, *>, onClick: Function1<*, *>, composer: o0.i_2, changed: Int, defaults: Int,
    ) {
        val layoutResult = o0.o1_2<Any?>(null)
        val tapModifier = modifier.f(PointerInputElement(onClick, StateCollectLambda(layoutResult, onClick, null)))
        val onLayout: (Any?) -> Unit = { result ->
            layoutResult.value = result
            (onTextLayout as Function1<Any?, Any?>).invoke(result)
        }
        androidx.compose.material3.p5_2.c(text, tapModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, overflow,
            softWrap, maxLines, 1, null, onLayout, style, composer, 0, 0, 0)
    }
}
