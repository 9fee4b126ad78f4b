// Stand-in for a merged onPlaced lambda (y4.a_2(first, kind, second)): kind 25 keeps the placed height in the first
// float state and the width in the second, as the tooltip card of app.animation2.m_2 sizes its shape from the first.
package y4

import androidx.compose.ui.layout.LayoutCoordinates

class a_2(@JvmField val first: Any?, @JvmField val kind: Int, @JvmField val second: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val size = (p1 as LayoutCoordinates).size
        (first as o0.g1_2).value = size.height.toFloat()
        (second as o0.g1_2).value = size.width.toFloat()
        return Unit
    }
}
