// OkHttp's HTTP/2 error code under its minified name (fp.a_2): the served okhttp3 ErrorCode.
package fp

typealias a_2 = okhttp3.internal.http2.ErrorCode
