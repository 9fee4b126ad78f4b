// Plain stand-in for a merged DisposableEffect lambda (v.x_2(kind, capture)): kind 15 is a lazy item's effect, whose
// result drops the content kept for the item (e0.n_2) once the item leaves the screen.
package v

import runtime.EffectResult

class x_2(@JvmField val kind: Int, @JvmField val capture: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = object : EffectResult {
        override fun dispose() {
            (capture as e0.n_2).b = null
        }
    }
}
