// Stand-in for Play services' minified signature check (zg.q_2): b(package, certificate, allowTestKeys, ...) tells
// whether the certificate is one that the checker [a] knows; its result's field a is the answer.
package zg

object q_2 {
    @JvmField
    val a = l_2(emptyList())

    @JvmStatic
    fun b(packageName: String, certificate: m_2, allowTestKeys: Boolean, allowUnknown: Boolean): CertificateCheck =
        CertificateCheck(a.knownCertificates.any { it.contentEquals(certificate.N()) })
}

/** The answer of [q_2.b]: [a] is true when the certificate is known. */
class CertificateCheck(@JvmField val a: Boolean)
