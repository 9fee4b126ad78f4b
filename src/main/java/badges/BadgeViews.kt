package badges

import androidx.compose.foundation.clickable
import com.app.tgtg.R

/** Badge pieces of the profile page, drawn through the composer the lambdas pass on. */
object BadgeViews {
    /** The row leading to the badges screen; [onClick] opens it. */
    @JvmStatic
    fun BadgesEntry(modifier: z0.m_2, onClick: () -> Unit, composer: o0.i_2, changed: Int, defaults: Int) {
        val rowModifier = androidx.compose.foundation.a_2.j(modifier, null, null, true, null, onClick, 28)
        androidx.compose.material3.p5_2.b(app.compose.util.g7_2.t1(R.string.badges_mepage_card_header, composer), rowModifier, 0L,
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 65534)
    }

    /** A dialog of [options] around [content] (a composable lambda); a dismiss runs [onDismiss]. */
    @JvmStatic
    fun dialog(onDismiss: Function0<*>?, options: popup.DialogOptions?, content: Function2<*, *, *>?,
               composer: androidx.compose.runtime.Composer?, changed: Int, defaults: Int) =
        orderui.OrderComposables.runComposable(composer!!, changed) {
            @Suppress("UNCHECKED_CAST")
            androidx.compose.ui.window.Dialog({ onDismiss?.invoke() }, options ?: popup.DialogOptions(),
                content as @androidx.compose.runtime.Composable () -> Unit)
        }

    /** A card of [badge] (the badge's id is all that it holds); a tap hands the badge to [onClick]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun badgeCard(modifier: androidx.compose.ui.Modifier?, badge: com.app.tgtg.model.remote.badge.Badge?, onClick: Function1<*, *>?,
                  composer: androidx.compose.runtime.Composer?, changed: Int, defaults: Int) =
        orderui.OrderComposables.runComposable(composer!!, changed) {
            androidx.compose.material3.Card((modifier ?: androidx.compose.ui.Modifier).clickable {
                (onClick as Function1<Any?, Any?>?)?.invoke(badge)
            }) {
                androidx.compose.material3.Text("#" + (badge?.id ?: ""))
            }
        }
}
