// Plain stand-in for the minified SemanticsConfiguration (package x1, i_2): c = merges its descendants' semantics,
// d = clears them; the properties the nodes apply are kept by key.
package x1

class i_2 {
    @JvmField
    var c: Boolean = false

    @JvmField
    var d: Boolean = false

    @JvmField
    val properties = LinkedHashMap<Any?, Any?>()
}
