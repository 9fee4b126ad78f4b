// Stand-in for the minified holder x8.c0_2: G = the default content type of a lazy list's items (none).
package x8

object c0_2 {
    @JvmField
    val G: Function1<Any?, Any?> = { null }
}
