// Stand-in for WorkManager's minified constraint controller: d = the latest constraint state, e = its callback; d(callback, state) reports the state.
package x5

open class b_2(@JvmField var e: Callback? = null) {

    fun interface Callback {
        fun onConstraintChanged(state: Any?)
    }

    @JvmField
    var d: Any? = null

    open fun d(callback: Callback?, state: Any?) {
        callback?.onConstraintChanged(state)
    }
}
