package app.lazy

import o0.l3_2
import o0.n0_2

import kotlin.jvm.internal.PropertyReference0Impl

class ValueProvider(state: n0_2<*>) :
    PropertyReference0Impl(state, l3_2::class.java, "value", "getValue()Ljava/lang/Object;", 0) {
    /**
     * Reads value from the receiver on every call, and nothing is cached.
     */
    override fun get(): Any? = (receiver as l3_2<*>).value
}
