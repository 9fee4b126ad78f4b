// Stand-in for the minified androidx.databinding.ViewDataBinding.IncludedLayouts (a6.w_2): for each binding slot
// that holds included layouts, the slots of the included bindings, their layout ids and their layout names.
package a6

open class w_2(bindingCount: Int) {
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

    /**
     * The font-resolve tracker built with the same minified name: wraps [result] (a typeface result not known at
     * once) together with the [previous] tracker; e is the result.
     */
    @JvmField
    var e: Any? = null

    @JvmField
    var previous: Any? = null

    constructor(result: Any?, previous: Any?) : this(0) {
        this.e = result
        this.previous = previous
    }
}
