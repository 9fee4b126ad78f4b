/*
 * Supplies a measure policy whose four intrinsic size queries are each handed to a_2 together with
 * this policy and the given arguments. Its measure step also builds its result through a_2.
 */
package app.actions

import foundation.PlacementLambdas
import layout.MeasurePolicy
import layout.MeasureResult
import layout.MeasureScope
import node.NodeCoordinator
import org.bouncycastle.math.ec.a_2
import units.Constraints

/** Lays out at a size taken from the constraints and places nothing. */
object IntrinsicMeasurePolicy: MeasurePolicy {

    override fun minIntrinsicHeight(scope: NodeCoordinator, measurables: List<*>, size: Int): Int {
        return a_2.j(this, scope, measurables, size)
    }

    override fun minIntrinsicWidth(scope: NodeCoordinator, measurables: List<*>, size: Int): Int {
        return a_2.m(this, scope, measurables, size)
    }

    override fun maxIntrinsicWidth(scope: NodeCoordinator, measurables: List<*>, size: Int): Int {
        return a_2.g(this, scope, measurables, size)
    }

    override fun maxIntrinsicHeight(scope: NodeCoordinator, measurables: List<*>, size: Int):Int {
        return a_2.d(this, scope, measurables, size)
    }

    /**
     * The result's width and height are the minimum width and minimum height packed in the
     * constraints, and the measurables list is not used.
     */
    override fun measure( measureScope: MeasureScope, list: List<*>, it: Long):MeasureResult {
        return   a_2.p(measureScope, Constraints.minWidth(it), Constraints.minHeight(it), PlacementLambdas.empty)
    }
}
