// Stand-in for Play services' minified certificate data (zg.m_2): N() is the certificate's encoded bytes.
package zg

open class m_2(private val bytes: ByteArray) {
    fun N(): ByteArray = bytes
}
