// Stand-in for an R8-merged lambda (scope, kind, delegate): the block whose snapshot reads are observed for a scope.
// The stand-in's block reads no state, so it does nothing.
package androidx.compose.ui.platform

class t_2(
    private val scope: d2_2,
    private val kind: Int,
    private val delegate: i0_2,
) : () -> Unit {
    override fun invoke() {}
}
