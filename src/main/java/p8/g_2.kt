package p8

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import app.badges.BadgesFragmentUpdateLambda
import banner.BannerOrigin
import com.app.tgtg.R
import com.app.tgtg.activities.badges.BadgesFragment

/**
 * The badges page's body (fragment, its view, banner flag, dialog flag, selected badge), drawn on the stand-in
 * composer: the user's badges, a tap on one selects it and fetches its details; the banner on how badges are earned
 * while its flag is up, and the dialog on them while its flag is up, each with a close that lowers its flag.
 */
class g_2(
    @JvmField val fragment: BadgesFragment,
    @JvmField val view: ComposeView,
    @JvmField val bannerFlag: o0.i1_2<*>,
    @JvmField val dialogFlag: o0.i1_2<*>,
    @JvmField val selectedBadge: o0.h1_2,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as o0.i_2
        val viewModel = fragment.viewModel
        for (id in viewModel.userBadgesFlow.value?.badgeIds.orEmpty()) {
            text(id, c) {
                val previous = selectedBadge.value
                (selectedBadge as o0.z2_2).g(id.toInt())
                pm.e_2.M(viewModel.viewModelScope, null, null, BadgesFragmentUpdateLambda(previous, fragment, selectedBadge, null), 3)
            }
        }
        if (bannerFlag.value == true) {
            val date = viewModel.settingsRepository.getAppSettings().userBadgeDetails?.achievedAt
            bf.g_2.c(null, BannerOrigin.BADGES, if (date != null) ge.y0_2.e(view.context, date) else "*",
                { (bannerFlag as o0.i1_2<Any?>).value = false }, { (bannerFlag as o0.i1_2<Any?>).value = false }, c, 48, 1)
        }
        if (dialogFlag.value == true) {
            text(app.compose.util.g7_2.t1(R.string.badges_page_info_header, c), c, null)
            text(app.compose.util.g7_2.t1(R.string.close, c), c) { (dialogFlag as o0.i1_2<Any?>).value = false }
        }
        return Unit
    }

    private fun text(text: String, composer: o0.i_2, onClick: (() -> Unit)?) {
        val modifier = if (onClick == null) z0.j_2.c
            else androidx.compose.foundation.a_2.j(z0.j_2.c, null, null, true, null, onClick, 28)
        androidx.compose.material3.p5_2.b(text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 0, 0, 65534)
    }
}
