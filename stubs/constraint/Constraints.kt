// Stand-ins for the Compose ConstraintLayout inline-DSL types: a child's ConstraintData (its ref and constrain block),
// the scope a block fills with tasks, the layout State those tasks run against, and the collected references.
package constraint

class ConstrainedRef(val id: Any)

class ConstraintData(val ref: ConstrainedRef, val block: (ConstraintScope) -> Unit)

class ConstraintScope(val id: Any) {
    val tasks: ArrayList<(ConstraintState) -> Unit> = ArrayList()
}

class ConstraintState {
    /** Constraints applied so far, by reference id. */
    val applied: MutableMap<Any, Any?> = LinkedHashMap()
}

class InlineConstraints {
    val references: ArrayList<ConstraintData?> = ArrayList()
}
