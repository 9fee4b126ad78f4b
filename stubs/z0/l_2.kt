// Plain stand-in for the minified Modifier.Node (package z0, l_2): d = its kind set, e = the kinds of it and the nodes
// after it, f = the next node of the chain, g = the next delegate of a delegating node.
package z0

open class l_2 {
    @JvmField
    var d: Int = 0

    @JvmField
    var e: Int = 0

    @JvmField
    var f: l_2? = null

    @JvmField
    var g: l_2? = null
}
