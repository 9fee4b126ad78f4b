// Stand-in for Room's minified invalidation observer: the tables it watches; a() tells whether it is a remote (other process) observer.
package y4

abstract class r_2(val tables: Array<String>) {
    abstract fun onInvalidated(tables: Set<String>)

    open fun a(): Boolean = false
}
