/*
 * Applies config to the receiver through x_2.a; variant 0, 1 and every other value make the
 * identical call.
 */
package app.demographics.ui

import p2.v_2
import p2.x_2
import x1.t_2

class SemanticsBlockLambda(
    @JvmField val config: v_2,
    @JvmField val variant: Int,
) : Function1<t_2, Unit> {
    override fun invoke(receiver: t_2) {
        when (variant) {
            0 -> {
                x_2.a(receiver, config)
            }
            1 -> {
                x_2.a(receiver, config)
            }
            else -> {
                x_2.a(receiver, config)
            }
        }
    }
}
