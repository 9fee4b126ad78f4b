// Plain stand-in for the minified ComposeUiNode.Companion (package t1): b = the node constructor, f/e/i = the
// setters of measure policy, composition locals and composite key hash; nodes are not built here.
package t1

object g_2 {
    @JvmField
    val b: Function0<Any?> = { Any() }

    @JvmField
    val f: Function2<Any?, Any?, Unit> = { _, _ -> }

    @JvmField
    val e: Function2<Any?, Any?, Unit> = { _, _ -> }

    @JvmField
    val i: Function2<Any?, Any?, Unit> = { _, _ -> }
}
