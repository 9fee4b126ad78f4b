package banner

import model.BannerKind

/** Banners of the profile page, drawn through the composer the lambdas pass on. */
object BannerViews {
    /** The banner of [kind] in [modifier]; [onClick] runs when it is tapped. */
    @JvmStatic
    fun Banner(kind: BannerKind, modifier: z0.m_2, onClick: () -> Unit, composer: o0.i_2, changed: Int, defaults: Int) {
        val bannerModifier = androidx.compose.foundation.a_2.j(modifier, null, null, true, null, onClick, 28)
        androidx.compose.material3.p5_2.b(kind.name, bannerModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 0, 0, 65534)
    }
}
