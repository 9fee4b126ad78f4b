// Stand-in for a minified Play services task (o4.e_2): kind 17 hands the service to the callback.
package o4

class e_2(private val service: lk.r_2, private val kind: Int, private val callback: nk.y_2) : Runnable {
    override fun run() {
        when (kind) {
            17 -> callback.a(service)
            else -> throw UnsupportedOperationException("o4.e_2 kind $kind")
        }
    }
}
