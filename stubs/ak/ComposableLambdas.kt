// Plain stand-in for minified androidx.compose.runtime.internal.ComposableLambdaKt (package ak):
// z(block, tracked, key) = composableLambdaInstance; here it gives the block itself.
package ak

object b_2 {
    @JvmStatic
    fun z(block: Any, tracked: Boolean, key: Int): Any = block
}
