// OkHttp's HTTP/2 settings under their minified name (fp.c0_2): the served okhttp3 Settings.
package fp

typealias c0_2 = okhttp3.internal.http2.Settings
