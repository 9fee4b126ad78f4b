// Plain stand-ins for minified Compose animation pieces (package v) that app.animation2.DispatchingLambda drives:
// k_2 = the DisposableEffect result that drops a state from the states on screen once its content leaves, z_2 = the
// content scope it belongs to (kept). (j_2.o, the string builder of a range check's message, is in PainterStatics.kt.)
package v

import runtime.EffectResult

class z_2

class k_2(@JvmField val states: x0.t_2, @JvmField val state: Any?, @JvmField val scope: z_2) : EffectResult {
    override fun dispose() {
        states.remove(state)
    }
}
