package app.badges

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import o0.h1_2
import o0.z2_2

final class IndexedCallback : Lambda<Any?>, Function0<Any?> {
    val mode: Int
    val index: Int
    val target: Any?

    constructor(index: Int, state: h1_2) : super(0) {
        this.mode = 0
        this.index = index
        this.target = state
    }

    constructor(target: Any?, index: Int, mode: Int) : super(0) {
        this.mode = mode
        this.target = target
        this.index = index
    }

    @Suppress("UNCHECKED_CAST")
    fun applyIndex() {
        // Mode 0 needs a z2_2 target; any other mode needs a Function1. A mismatched target throws
        // ClassCastException.
        when (this.mode) {
            0 -> (this.target as z2_2).g(this.index)
            else -> (this.target as Function1<Any?, Any?>).invoke(this.index)
        }
    }

    override fun invoke(): Any? {
        // Modes 0 and 1 return Unit. Other modes skip applyIndex and cast the target to Fragment.
        return when (this.mode) {
            0 -> {
                applyIndex()
                Unit
            }
            1 -> {
                applyIndex()
                Unit
            }
            else -> qj.b_2.S(this.target as Fragment).f(this.index)
        }
    }
}
