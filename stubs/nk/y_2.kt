// Stand-in for a minified Play services callback (nk.y_2): a(service) receives the service a task was run for.
package nk

fun interface y_2 {
    fun a(service: lk.r_2)
}
