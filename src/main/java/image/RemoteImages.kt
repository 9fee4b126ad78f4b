package image

/** Images loaded from a web address, drawn through the composer the lambdas pass on. */
object RemoteImages {
    /** The image at [url] in [modifier]; a missing url draws nothing. */
    @JvmStatic
    fun RemoteImage(url: String?, modifier: z0.m_2, composer: o0.i_2, changed: Int, defaults: Int) {
        if (url == null) return
        androidx.compose.foundation.a_2.c(url, null, modifier, null, null, 1f, null, composer, changed, 0)
    }
}
