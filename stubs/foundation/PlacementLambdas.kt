// Stand-in for Compose's shared placement lambdas: empty places nothing (a layout with no children to place).
package foundation

object PlacementLambdas {
    @JvmField
    val empty: (Any?) -> Unit = {}
}
