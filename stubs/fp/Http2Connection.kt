// OkHttp's HTTP/2 connection and error code under the names the help question lambda's push cancel uses
// (fp.Http2Connection, fp.ErrorCode). The served OkHttp keeps the connection's push requests private, so the
// connection is held here: writer is the served Http2Writer, currentPushRequests the ids of pushed streams
// not yet cancelled.
package fp

import okhttp3.internal.http2.Http2Writer

typealias ErrorCode = okhttp3.internal.http2.ErrorCode

class Http2Connection(@JvmField val writer: Http2Writer) {
    @JvmField
    val currentPushRequests: MutableSet<Int> = LinkedHashSet()
}
