// Stand-in for WorkManager's minified constraint tracker: e = its current state.
package y5

open class f_2(@JvmField var e: Any? = null)
