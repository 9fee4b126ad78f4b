// Stand-in for data binding's IncludedLayouts under the name the order details binding uses (includes.LayoutIncludes):
// the same table as a6.w_2, which the binding's view mapping (androidx.databinding.i_2.T0) reads.
package includes

class LayoutIncludes(bindingCount: Int) : a6.w_2(bindingCount) {

    /** The layouts included under the view of slot [index], filling the slots [indexes]. */
    fun setIncludes(index: Int, indexes: IntArray, layoutIds: IntArray, layouts: Array<String>) = z(index, indexes, layoutIds, layouts)
}
