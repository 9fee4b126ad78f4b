// Stand-in for a merged card content lambda (q8.p_2(changed, kind, onClose)): kind 2, the tooltip card of
// app.animation2.m_2, shows a close mark that runs onClose, drawn through the no-op composer.
package q8

class p_2(@JvmField val changed: Int, @JvmField val kind: Int, @JvmField val onClose: Function0<*>) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = androidx.compose.foundation.a_2.j(z0.j_2.c, null, null, true, null, onClose, 28)
        androidx.compose.material3.p5_2.b("×", modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, p2 as o0.i_2, 0, 0, 65534)
        return Unit
    }
}
