// Stand-in for Play services' minified certificate checker configuration (zg.l_2): the certificates it knows as
// Google's, by their encoded bytes. Play services is not on this machine, so it knows none.
package zg

class l_2(val knownCertificates: List<ByteArray>)
