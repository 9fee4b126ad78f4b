/*
 * Wraps a screen composable and four captured arguments as a Composer-and-Int function, so the
 * call can be passed around and composed later. The constructors reorder their parameters into
 * first to fourth. invoke hands off to renderContent, which casts those fields back for the
 * composable that kind picks. Every branch sets bit 0 of changed before
 * ChangedFlags.updateChangedFlags and passes flags unchanged as the last argument.
 */
package app.ui.lazy

import androidx.compose.material3.a3_2
import androidx.compose.material3.c0_2
import androidx.compose.material3.u5_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.serverselector.ServerSelectorFragment
import callback.CallbackReference
import com.app.tgtg.activities.badges.BadgesViewModel
import com.app.tgtg.model.remote.Server
import com.app.tgtg.model.remote.badge.Badge
import com.app.tgtg.model.remote.profile.ProfilePageOrders
import common.CommonViews
import kotlin.jvm.internal.Lambda
import lazylayout.LazyLayouts
import popup.PopupOptions
import popup.Popups
import popup.PositionProvider
import profile.ProfileViews
import r1.g1_2
import recompose.ChangedFlags
import support.ComposeSupport
import theme.Themes

// kind selects the composable that invoke() calls with the captured arguments
class ScreenComposableAdapter(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val changed: Int,
    private val flags: Int,
    private val kind: Int

) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Parameters come in the order that kinds 3 and 5 pass them on, so the caller's first argument
     * lands in second and the second lands in first.
     */
    constructor
    		(second: Any?, first: Any?, third: Any?, fourth: CallbackReference?, changed: Int, flags: Int, kind: Int)
				: this(first, second, third, fourth as Any?, changed, flags, kind)

    /**
     * This parameter order matches the calls for kinds 6, 7 and 8, which read second, third, first
     * and then fourth.
     */
    constructor
    		(second: Any?, third: Any?, first: Function0<*>?, fourth: Function0<*>?, changed: Int, flags: Int, kind: Int)
				: this(first, second, third, fourth, changed, flags, kind)

    /**
     * Kind 2 reads fourth before third, so the two Function2 parameters reach a_2.c in the order
     * they are given here.
     */
    constructor
    		(state: g1_2?, modifier: Modifier?, fourth: Function2<*, *, *>?, third: Function2<*, *, *>?, changed: Int, flags: Int)
				: this(state, modifier, third, fourth, changed, flags, 2)

    /**
     * Kind 4 reads second, third, fourth and then first, which is this parameter order, so
     * titledItem gets modifier, third, fourth and then first.
     */
    constructor
    		(modifier: Modifier?, third: String?, fourth: String?, first: Function0<*>?, changed: Int, flags: Int)
				: this(first, modifier, third, fourth, changed, flags, 4)


    /**
     * Kinds 9 and above, and negative kinds, fall to the else branch. That branch casts first to a
     * non-null ServerSelectorFragment and throws if first is null.
     */
    fun renderContent(composer: Composer?, currentChanged: Int) {
        when (kind) {
            // The casts are nullable, so null fields pass through to the composable, while a field
            // of another type throws ClassCastException.
            0 -> LazyLayouts.lazyLayout(
                first as Function0<*>?,
                second as Modifier?,
                third as PrefetchState?,
                fourth as Function2<*, *, *>?,
                composer,
                ChangedFlags.updateChangedFlags(changed or 1),
                flags
            )

            1 -> Themes.materialTheme(
                first as c0_2?,
                second as a3_2?,
                third as u5_2?,
                fourth as Function2<*, *, *>?,
                composer,
                ChangedFlags.updateChangedFlags(changed or 1),
                flags
            )

            2 -> androidx.compose.ui.layout.a_2.c(
                first as g1_2?,
                second as Modifier?,
                fourth as Function2<*, *, *>?,
                third as Function2<*, *, *>?,
                composer,
                ChangedFlags.updateChangedFlags(changed or 1),
                flags
            )

            // Popups.popup takes its PositionProvider from second and its Function0 from first.
            3 -> Popups.popup(
                second as PositionProvider?,
                first as Function0<*>?,
                third as PopupOptions?,
                fourth as Function2<*, *, *>?,
                composer,
                ChangedFlags.updateChangedFlags(changed or 1),
                flags
            )

            4 -> ComposeSupport.titledItem(
                second as Modifier?,
                third as String?,
                fourth as String?,
                first as Function0<*>?,
                composer,
                ChangedFlags.updateChangedFlags(changed or 1),
                flags
            )

            // Uses the same field order as kind 3.
            5 -> ComposeSupport.badgeItem(
                second as Modifier?,
                first as Badge?,
                third as BadgesViewModel?,
                fourth as Function1<*, *>?,
                composer,
                ChangedFlags.updateChangedFlags(changed or 1),
                flags
            )

            6 -> ProfileViews.ordersSection(
                second as Modifier?,
                third as ProfilePageOrders?,
                first as Function0<*>?,
                fourth as Function0<*>?,
                composer,
                ChangedFlags.updateChangedFlags(changed or 1),
                flags
            )

            // third is cast to Boolean?, so it must hold a boxed Boolean or null.
            7 -> ProfileViews.toggleSection(
                second as Modifier?,
                third as Boolean?,
                first as Function0<*>?,
                fourth as Function0<*>?,
                composer,
                ChangedFlags.updateChangedFlags(changed or 1),
                flags
            )

            8 -> CommonViews.toggleRow(
                second as String?,
                third as Boolean?,
                first as Function0<*>?,
                fourth as Function0<*>?,
                composer,
                ChangedFlags.updateChangedFlags(changed or 1),
                flags
            )

            else -> (first as ServerSelectorFragment).renderServerList(
                second as Modifier?,
                third as List<*>?,
                fourth as Server?,
                composer,
                ChangedFlags.updateChangedFlags(changed or 1),
                flags
            )
        }
    }

    /**
     * The arity 2 given to Lambda matches the Composer and Int parameters.
     */
    override fun invoke(composer: Composer, changed: Int) =
        renderContent(composer, changed)
}
