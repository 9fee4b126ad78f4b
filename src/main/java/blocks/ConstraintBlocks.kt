package blocks

import app.ui.theme.AppColors
import constraint.ConstraintScope
import constraint.ConstraintState
import geometry.Offset

/** The constrain and draw blocks of the app's constrained input field. */
object ConstraintBlocks {
    /** The input spans its parent's width from its top. */
    @JvmField
    val inputConstraints: Function1<Any?, Any?> = { scope ->
        val constrained = scope as ConstraintScope
        constrained.tasks.add { state: ConstraintState ->
            state.applied[constrained.id] = mapOf("top" to "parent.top", "start" to "parent.start", "end" to "parent.end")
        }
        Unit
    }

    /** The input's underline: a line of one dp in the accent colour along the bottom of the field. */
    @JvmField
    val drawBlock: Function1<Any?, Any?> = { scope ->
        val draw = scope as g1.f_2
        val size = draw.f()
        val width = Float.fromBits((size ushr 32).toInt())
        val height = Float.fromBits((size and 0xffffffffL).toInt())
        val color = AppColors.accent.value.toLong()
        draw.drawLine(color, Offset.of(0f, height), Offset.of(width, height), draw.s(1f), 0)
        Unit
    }
}
