// Plain stand-ins for Compose ConstraintLayout's scope as the merged content lambdas fill it: the references it hands
// out (createRef), the helpers of the current pass, the holder of its refs (refs.ConstrainedRefs), and constrainAs,
// which tags a modifier with the child's ConstraintData (ref and constrain block).
package constraint

class ConstraintLayoutScope {
    @JvmField
    val helpers: ArrayList<Any?> = ArrayList()

    @JvmField
    var helperId: Int = 0

    @JvmField
    var refs: refs.ConstrainedRefs? = null

    private var nextRefId: Int = 0

    fun createRef(): ConstrainedRef = ConstrainedRef(nextRefId++)

    /** The modifier element that carries a child's ConstraintData as its parent data. */
    class ConstrainElement(@JvmField val data: ConstraintData) : z0.k_2

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun constrainAs(modifier: z0.m_2, ref: ConstrainedRef, block: Function1<Any?, Any?>): z0.m_2 =
            modifier.f(ConstrainElement(ConstraintData(ref) { scope -> block.invoke(scope) }))
    }
}
