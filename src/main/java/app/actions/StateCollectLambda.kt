/*
 * Suspend lambda that, once started with an o1.z_2 scope, passes a j0.m_2 callback built from
 * collector and block to x2_2.d and then finishes with Unit. create copies the captured fields
 * into a fresh instance holding the scope, and invoke runs that copy.
 */
package app.actions

import y.x2_2

class StateCollectLambda(
    @JvmField val collector: o0.i1_2<*>,
    @JvmField val block: Function1<*, *>,
    completion: qn.f_2?
) : sn.ActionsSuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    @JvmField
    var scope: Any? = null

    override fun create(value: Any?, completion: qn.f_2): qn.f_2 {
        val lambda = StateCollectLambda(collector, block, completion)
        lambda.scope = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as o1.z_2, p2 as qn.f_2) as StateCollectLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = rn.a_2.COROUTINE_SUSPENDED
        // Label 0 starts the work and sets label to 1 before x2_2.d may suspend. A resume at label
        // 1 only passes result to jd.d0_2.R, and any other label throws.
        val currentLabel = label
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            jd.d0_2.R(result)
        } else {
            jd.d0_2.R(result)
            val pointerScope = scope as o1.z_2
            val onTap = j0.m_2(collector, block, 1)
            label = 1
            if (x2_2.d(pointerScope, onTap, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
