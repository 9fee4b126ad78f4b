package app.discover.view;

import java.io.IOException;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

/**
 * Closes an HTTP/2 connection whose write failed, with PROTOCOL_ERROR for the connection and its
 * streams and the failure as cause. OkHttp's close with codes is internal to its Kotlin module, so
 * Kotlin code reaches it through this class.
 */
final class Http2ConnectionFailure {
    private Http2ConnectionFailure() {
    }

    static void fail(Http2Connection connection, IOException e) {
        connection.close$okhttp(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e);
    }
}
