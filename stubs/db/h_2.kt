// Stand-in for a merged path builder lambda (db.h_2) of app.animation2.m_2's tooltip card: a rounded rectangle over
// the whole size, its corners of the medium radius; the small and large sizes and the arrow position are kept.
package db

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path

class h_2(
    @JvmField val medium: kotlin.jvm.internal.e0_2,
    @JvmField val small: kotlin.jvm.internal.e0_2,
    @JvmField val arrowPosition: Float,
    @JvmField val large: kotlin.jvm.internal.e0_2,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val size = p2 as Size
        (p1 as Path).addRoundRect(RoundRect(0f, 0f, size.width, size.height, CornerRadius(medium.b, medium.b)))
        return Unit
    }
}
