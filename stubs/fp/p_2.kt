// OkHttp's HTTP/2 connection under its minified name (fp.p_2), as far as its listener tasks read it: c is the
// connection's listener, e its name (used in log lines). The served OkHttp keeps both internal, so they are held here.
package fp

class p_2(@JvmField val c: Listener, @JvmField val e: String) {

    /** The connection's listener: b = onStream (a stream the peer opened), a = onSettings (the peer's new settings). */
    abstract class Listener {
        abstract fun b(stream: y_2)

        open fun a(connection: p_2, settings: c0_2) {}
    }
}
