// Stand-ins for the minified text field cursor pieces (package j0) that app.actions.BadgeDetailsLambda (branch 0)
// builds: l1_2 = the cursor's blink effect (a compiled suspend lambda), m1_2 = the block that draws the content and
// then the cursor, in the brush, at the selection's offset, with the blinking alpha.
package j0

import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The blink: the alpha starts at 1 and then goes 1, 0 every second for as long as the effect runs. */
class l1_2(@JvmField val a: w.d_2, continuation: Any?) : Function2<Any?, Any?, Any?> {
    suspend fun blink() {
        a.a.snapTo(1f)
        a.a.animateTo(
            0f,
            infiniteRepeatable(keyframes {
                durationMillis = 1000
                1f at 0
                1f at 499
                0f at 500
                0f at 999
            })
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val block: suspend () -> Unit = { blink() }
        return block.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
    }
}

/** drawWithContent's block: the content, then a 2 pixel cursor line where the field's layout puts the offset. */
class m1_2(
    @JvmField val a: w.d_2,
    @JvmField val b: f2.q_2,
    @JvmField val c: f2.d0_2,
    @JvmField val d: d2_2,
    @JvmField val e: e1.n_2,
    @JvmField val f: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as ContentDrawScope
        scope.drawContent()
        val alpha = a.a.value.coerceIn(0f, 1f)
        val layout = d.c()?.a
        if (alpha != 0f && layout != null) {
            val rect = layout.b(b.h(z1.z_2.e(c.b)))
            val x = rect.left.coerceAtLeast(1f)
            val color = (e as? e1.q0_2)?.a ?: androidx.compose.ui.graphics.Color.Black
            scope.drawLine(SolidColor(color), Offset(x, rect.top), Offset(x, rect.bottom), 2f, alpha = alpha)
        }
        return Unit
    }
}
