// Stand-in for the minified androidx.compose.runtime.internal.ComposableLambdaImpl (v0.c_2): invoke(scope,
// composer, changed) runs its block.
package v0

class c_2(@JvmField val block: Any?) {
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        (block as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>).invoke(p1, p2, p3)
}
