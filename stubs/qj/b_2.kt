// Stand-in for the minified, R8-merged static helper class qj.b_2: each member hands on to the library call it
// stands for (child-view lookup of view bindings, NavHostFragment.findNavController, bundleOf,
// TextViewCompat.setTextAppearance, immutable list copy, preferencesDataStoreFile); R8 merged the app's Discover badge
// banner (c) in as well.
package qj

import androidx.datastore.preferences.preferencesDataStoreFile
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

object b_2 {

    /** findChildViewById: the first direct child's view with [id], searched child by child. */
    @JvmStatic
    fun <T : View> P(rootView: View, id: Int): T? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val view = rootView.getChildAt(i).findViewById<T>(id)
            if (view != null) return view
        }
        return null
    }

    /** findNavController of the fragment. */
    @JvmStatic
    fun S(fragment: Fragment): Nav = Nav(NavHostFragment.findNavController(fragment))

    /** bundleOf. */
    @JvmStatic
    fun y(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    /** TextViewCompat.setTextAppearance. */
    @JvmStatic
    fun C0(textView: TextView, style: Int) = TextViewCompat.setTextAppearance(textView, style)

    /** A read-only copy of the list. */
    @JvmStatic
    fun <T> H0(list: List<T>): List<T> = list.toList()

    /** The navigation controller under its minified member names. */
    class Nav(val controller: NavController) {
        /** navigate(resId, args). */
        fun l(resId: Int, args: Bundle?) = controller.navigate(resId, args)

        /** navigate(resId). */
        fun f(resId: Int) = controller.navigate(resId)
    }

    /** preferencesDataStoreFile: the file of the preferences store of that name. */
    @JvmStatic
    fun p0(context: android.content.Context, name: String): java.io.File =
        context.preferencesDataStoreFile(name)

    /**
     * The badge banner on Discover: the newest earned badge's header, or the progress of the badge in work, drawn
     * through the stand-in composer; a tap runs [onClick].
     */
    @JvmStatic
    fun c(modifier: z0.m_2?, badge: com.app.tgtg.model.remote.badge.response.UserBadgeBannerDetail, onClick: Function0<*>,
          composer: o0.i_2, changed: Int, defaults: Int) {
        val earned = badge.badgeUserStatus == com.app.tgtg.model.remote.badge.BadgeUserStatus.ACCOMPLISHED
        val header = if (earned) com.app.tgtg.R.string.discover_badges_banner_header_earned
            else com.app.tgtg.R.string.discover_badges_banner_header_progress
        val tappable = androidx.compose.foundation.a_2.j(modifier ?: z0.j_2.c, null, null, true, null, { onClick.invoke() }, 28)
        androidx.compose.material3.p5_2.b(app.compose.util.g7_2.t1(header, composer), tappable,
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 65534)
    }

    /** The help centre's question page in its compiled form (app.ui.screens.ScreenContent kind 11). */
    @JvmStatic
    fun o(viewModel: com.app.tgtg.activities.helpdesk.HelpCenterViewModel, composer: o0.i_2, changed: Int) =
        com.app.tgtg.activities.helpdesk.ui.HelpCenterScreens.questions(viewModel, composer)
}
