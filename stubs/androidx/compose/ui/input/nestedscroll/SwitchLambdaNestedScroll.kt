// Plain stand-in for the minified androidx.compose.ui.input.nestedscroll statics (a_2): a(modifier, connection,
// dispatcher) = nestedScroll, an element that keeps the connection on the stand-in modifier chain.
package androidx.compose.ui.input.nestedscroll

object a_2 {
    class NestedScrollElement(@JvmField val connection: Any?, @JvmField val dispatcher: Any?) : z0.k_2

    @JvmStatic
    fun a(modifier: z0.m_2, connection: Any?, dispatcher: Any?): z0.m_2 = modifier.f(NestedScrollElement(connection, dispatcher))
}
