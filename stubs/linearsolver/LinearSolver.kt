// The constraint solver's goal row (constraintlayout-core's PriorityGoalRow) under its minified name,
// and a stand-in for its variable, whose strength vector the library keeps package-private.
package linearsolver

typealias GoalRow = androidx.constraintlayout.core.PriorityGoalRow

class SolverVariable {
    @JvmField
    val strengthVector = FloatArray(9)
}
