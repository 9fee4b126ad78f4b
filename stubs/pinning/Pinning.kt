// Stand-ins for OkHttp's certificate pinning types: the pinner with its chain cleaner, the TLS session's peer chain, and the endpoint.
package pinning

import java.security.cert.Certificate
import okhttp3.HttpUrl

/** Cleans a peer chain for a host (CertificateChainCleaner); null keeps the chain as given. */
fun interface ChainCleaner {
    fun clean(host: String, chain: List<*>): List<*>?
}

class PinChecker(val cleaner: ChainCleaner?)

class SessionInfo(private val peerCertificates: List<Certificate>) {
    fun certificates(): List<Certificate> = peerCertificates
}

class Endpoint(val url: HttpUrl)
