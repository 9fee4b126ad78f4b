// Stand-in for Compose's MeasurePolicy as app/actions implements it: measure lays the children out within packed
// constraints (l2.a_2's packing) and the four intrinsic queries answer a size for a given other size. MeasureScope and
// MeasureResult are the stand-ins r1.n0_2 and r1.l0_2.
package layout

typealias MeasureScope = r1.n0_2

typealias MeasureResult = r1.l0_2

interface MeasurePolicy {
    fun measure(measureScope: MeasureScope, list: List<*>, it: Long): MeasureResult

    fun minIntrinsicWidth(scope: node.NodeCoordinator, measurables: List<*>, size: Int): Int

    fun minIntrinsicHeight(scope: node.NodeCoordinator, measurables: List<*>, size: Int): Int

    fun maxIntrinsicWidth(scope: node.NodeCoordinator, measurables: List<*>, size: Int): Int

    fun maxIntrinsicHeight(scope: node.NodeCoordinator, measurables: List<*>, size: Int): Int
}
