// OkHttp's HTTP/2 stream under its minified name (fp.y_2), over the served okhttp3 Http2Stream: c closes it with an
// error code and the failure that caused it.
package fp

import java.io.IOException
import okhttp3.internal.http2.Http2Stream

class y_2(@JvmField val stream: Http2Stream) {
    fun c(errorCode: a_2, cause: IOException?) = stream.close(errorCode, cause)
}
