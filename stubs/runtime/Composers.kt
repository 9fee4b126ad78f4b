// The decompiled code's names for the Compose runtime's Composer and ComposerImpl: the stand-in composer of
// package o0 (i_2, x_2), read through the names its members have in the runtime; the remembered coroutine scope
// (o0.i0_2) as ScopeHolder; and the runtime's invocation key. o0.x_2 carries the runtime's member names.
package runtime

typealias Composer = o0.i_2
typealias ComposerImpl = o0.x_2
typealias ScopeHolder = o0.i0_2

object ComposerGlobals {
    /** ComposerKt's invocation key. */
    @JvmField
    val invocation: o0.k1_2 = o0.k1_2("invocation")
}

/** MutableState, read and written without a type. */
typealias MutableState = o0.i1_2<Any?>
