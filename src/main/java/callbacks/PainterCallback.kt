package callbacks

import kotlin.jvm.internal.Lambda
import ui.bridge.VectorPainter

/** A painter's callback; [kind] 13: the vector painter's tree changed, so the painter draws again. */
class PainterCallback(@JvmField val kind: Int, @JvmField val target: Any?) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        when (kind) {
            13 -> (target as VectorPainter).invalidated.value = true
        }
    }
}
