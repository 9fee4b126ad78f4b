// Plain stand-in for a minified constraint layout measurer (package p2, r_2): e = its constraints must be solved again.
package p2

class r_2 {
    @JvmField
    var e: Boolean = false
}
