// Stand-in for the minified androidx.databinding.ViewDataBinding.IncludedLayouts (a6.w_2): for each binding slot
// that holds included layouts, the slots of the included bindings, their layout ids and their layout names.
package a6

class w_2(bindingCount: Int) {
    @JvmField
    val indexes: Array<IntArray?> = arrayOfNulls(bindingCount)

    @JvmField
    val layoutIds: Array<IntArray?> = arrayOfNulls(bindingCount)

    @JvmField
    val layouts: Array<Array<String>?> = arrayOfNulls(bindingCount)

    /** setIncludes: the layouts included under the view of slot [index]. */
    fun z(index: Int, indexes: IntArray, layoutIds: IntArray, layouts: Array<String>) {
        this.indexes[index] = indexes
        this.layoutIds[index] = layoutIds
        this.layouts[index] = layouts
    }
}
