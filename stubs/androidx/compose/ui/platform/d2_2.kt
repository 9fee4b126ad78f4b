// Stand-in for a minified Compose UI layout-node scope (an OwnerScope): u() tells whether the scope is still attached
// and may observe snapshot reads.
package androidx.compose.ui.platform

open class d2_2 {
    @JvmField
    var attached: Boolean = true

    fun u(): Boolean = attached
}
