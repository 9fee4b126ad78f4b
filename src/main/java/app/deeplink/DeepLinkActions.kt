/*
 * Packs many unrelated single-argument callbacks into one class: each instance stores an integer
 * kind, and invoke switches on it. Each branch casts the argument to the type that kind expects,
 * then either forwards to one of four helpers or computes a result inline. The companion holds one
 * shared instance for each kind from 0 to 28, plus two aliases that point at existing instances.
 * The helpers start activities, add constraint links, draw decorations and recover from
 * corruption.
 */
package app.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.DashPathEffect
import androidx.datastore.core.CorruptionException
import app.activity.ProgressView
import app.navigation.Navigator
import app.state.ModelState
import app.ui.theme.ColorPalette
import app.ui2.Destination
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverRow
import com.app.tgtg.activities.tabmepage.impact.moneysaved.MoneySavedActivity
import com.app.tgtg.activities.tabmepage.impact.orderList.OrderListActivity
import com.app.tgtg.activities.tabmepage.loyaltycard.LoyaltyCardView
import com.app.tgtg.activities.tabmepage.userreferral.InviteFriendsActivity
import kotlin.jvm.internal.Lambda

/**
 * Single-argument lambdas shared across screens; [kind] selects which body runs.
 */
class DeepLinkActions(@JvmField val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Callers reuse these instances rather than constructing new ones, and the aliases hold the
     * same objects, so headerConstraints compared with CONSTRAIN_TOP by identity gives true.
     */
    companion object {
        @JvmField val OPEN_ME = DeepLinkActions(0)
        @JvmField val OPEN_MONEY_SAVED = DeepLinkActions(1)
        @JvmField val OPEN_SCREEN = DeepLinkActions(2)
        @JvmField val OPEN_ORDER_LIST = DeepLinkActions(3)
        @JvmField val OPEN_ORDER_LIST_ALT = DeepLinkActions(4)
        @JvmField val IGNORE_ACTIVITY = DeepLinkActions(5)
        @JvmField val REOPEN_AS_ITEM_VIEW = DeepLinkActions(6)
        @JvmField val OPEN_INVITE_FRIENDS = DeepLinkActions(7)
        @JvmField val CONSTRAIN_TOP = DeepLinkActions(8)
        /** A header's constraints: its top at the parent's top. */
        @JvmField val headerConstraints = CONSTRAIN_TOP
        @JvmField val IGNORE_ARGUMENT = DeepLinkActions(9)
        @JvmField val RETURN_NULL = DeepLinkActions(10)
        @JvmField val RESET_ON_CORRUPTION = DeepLinkActions(11)
        @JvmField val RESET_ON_CORRUPTION_2 = DeepLinkActions(12)
        @JvmField val RESET_ON_CORRUPTION_3 = DeepLinkActions(13)
        @JvmField val RESET_ON_CORRUPTION_4 = DeepLinkActions(14)
        @JvmField val IS_MANUFACTURER_ROW = DeepLinkActions(15)
        @JvmField val IGNORE_ANIMATION = DeepLinkActions(16)
        @JvmField val CREATE_LOYALTY_CARD_VIEW = DeepLinkActions(17)
        @JvmField val CREATE_PROGRESS_VIEW = DeepLinkActions(18)
        @JvmField val CONSTRAIN_TOP_ALT = DeepLinkActions(19)
        @JvmField val CONSTRAIN_BOTTOM_WITH_MARGINS = DeepLinkActions(20)
        @JvmField val CONSTRAIN_HORIZONTALLY = DeepLinkActions(21)
        @JvmField val DRAW_UNDERLINE = DeepLinkActions(22)
        @JvmField val DRAW_DASHED_DIAGONAL = DeepLinkActions(23)
        @JvmField val RETURN_NULL_ALT = DeepLinkActions(24)
        @JvmField val SELECT_STATE = DeepLinkActions(25)
        @JvmField val INCREMENT_BY_STEP = DeepLinkActions(26)
        @JvmField val IS_WITHIN_LIMIT = DeepLinkActions(27)
        @JvmField val IDENTITY = DeepLinkActions(28)
        /** An order card's tap: the order list, as [OPEN_ORDER_LIST]. */
        @JvmField val ORDER = OPEN_ORDER_LIST
    }

    /**
     * Returns a new b4.a_2 built with true for every kind, including kinds outside 11 to 14, and
     * never reads the exception.
     */
    fun resetOnCorruption(exception: CorruptionException): b4.a_2 {
        return when (kind) {
            11 -> b4.a_2(true)
            12 -> b4.a_2(true)
            13 -> b4.a_2(true)
            else -> b4.a_2(true)
        }
    }

    /**
     * Kinds 3 and 4 take the same steps and kind 5 does nothing. Any kind outside 0 to 6, not only
     * 7, falls into the invite-friends branch.
     */
    fun handleActivity(activity: Activity) {
        when (kind) {
            0 -> Navigator.openDestination(activity, Destination.MORE)
            1 -> {
                activity.startActivity(Intent(activity, MoneySavedActivity::class.java))
                // Called straight after startActivity so that the slide animations apply to this
                // transition.
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }
            2 -> Navigator.openScreen(activity, null, true)
            3 -> {
                // Started for a result with request code 1000, so the result comes back to this
                // activity's onActivityResult tagged with 1000.
                activity.startActivityForResult(Intent(activity, OrderListActivity::class.java), 1000)
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }
            4 -> {
                activity.startActivityForResult(Intent(activity, OrderListActivity::class.java), 1000)
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }
            5 -> {}
            6 -> {
                // Re-launch the current intent on the item view screen
                activity.intent.setClass(activity, ItemViewActivity::class.java)
                activity.startActivity(activity.intent)
                activity.finish()
            }
            else -> {
                val intent = Intent(activity, InviteFriendsActivity::class.java)
                // The extra must be put before startActivity, because the intent is handed over at
                // that call.
                intent.putExtra("openedFrom", "Deeplink")
                activity.startActivity(intent)
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }
        }
    }

    /**
     * Kind 22 draws the underline, and every other kind, not only 23, draws the dashed path.
     */
    fun drawDecoration(drawScope: g1.f_2) {
        when (kind) {
            22 -> {
                // Horizontal line drawn just below the bottom edge
                val strokeWidth = drawScope.s(2f)
                val height = d1.f_2.b(drawScope.f())
                // Worked example: if d1.f_2.b of the size gives 100 and drawScope.s(4f) gives 4,
                // the line sits at y = 104 and runs from x 0 to d1.f_2.d of the size.
                val y = drawScope.s(4f) + height
                g1.e_2.f(
                    drawScope,
                    ColorPalette.underlineColor,
                    a6.f_2.L(0.0f, y),
                    a6.f_2.L(d1.f_2.d(drawScope.f()), y),
                    strokeWidth,
                    0,
                    496
                )
            }
            else -> {
                // Dashed line from the top-left to the bottom-right corner
                val path = androidx.compose.ui.graphics.a_2.h()
                path.e(d1.f_2.d(drawScope.f()), d1.f_2.b(drawScope.f()))
                val color = ColorPalette.dashedLineColor
                val strokeWidth = drawScope.s(2f)
                // The intervals alternate 15-unit dashes and 15-unit gaps, starting at phase 0.
                // The DashPathEffect is passed to e1.h_2, and that result goes into the stroke.
                val intervals = floatArrayOf(15.0f, 15.0f)
                val effect = DashPathEffect(intervals, 0.0f)
                val pathEffect = e1.h_2(effect)
                val stroke = g1.j_2(strokeWidth, 0.0f, 0, 0, pathEffect, 14)
                drawScope.f0(path, color, 1.0f, stroke, null, 3)
            }
        }
    }

    /**
     * Kinds 8 and 19 make the same single link with no margin. Kind 20 makes three links and then
     * calls scope.b. Every other kind, including 21, links scope.d and scope.f to the parent's b
     * and d with no margin.
     */
    fun constrain(scope: p2.e_2) {
        when (kind) {
            8 -> jd.d0_2.C(scope.e, scope.c.c, 0.0f, 6)
            19 -> jd.d0_2.C(scope.e, scope.c.c, 0.0f, 6)
            20 -> {
                val bottom = scope.g
                val parent = scope.c
                jd.d0_2.C(bottom, parent.e, 16f, 4)
                // Both links below use this one margin, so the two sides get equal spacing.
                val margin = 24f
                jd.d0_2.D(scope.d, parent.b, margin, 4)
                jd.d0_2.D(scope.f, parent.d, margin, 4)
                scope.b(p2.u(z1.t_2.A))
            }
            else -> {
                val start = scope.d
                val parent = scope.c
                jd.d0_2.D(start, parent.b, 0.0f, 6)
                jd.d0_2.D(scope.f, parent.d, 0.0f, 6)
            }
        }
    }

    /**
     * Branches that cast arg throw on a null or wrongly typed argument. Kinds 0 to 7 go to
     * handleActivity, 8 and 19 to 21 go to constrain, 22 and 23 go to drawDecoration, and 11 to 14
     * go to resetOnCorruption. The rest compute their result inline, and any kind outside 0 to 28
     * returns null.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                handleActivity(arg as Activity)
                Unit
            }
            1 -> {
                handleActivity(arg as Activity)
                Unit
            }
            2 -> {
                handleActivity(arg as Activity)
                Unit
            }
            3 -> {
                handleActivity(arg as Activity)
                Unit
            }
            4 -> {
                handleActivity(arg as Activity)
                Unit
            }
            5 -> {
                handleActivity(arg as Activity)
                Unit
            }
            6 -> {
                handleActivity(arg as Activity)
                Unit
            }
            7 -> {
                handleActivity(arg as Activity)
                Unit
            }
            8 -> {
                constrain(arg as p2.e_2)
                Unit
            }
            // Kinds 9 and 16 ignore arg and return Unit, while kinds 10 and 24 return null.
            9 -> Unit
            10 -> null
            11 -> resetOnCorruption(arg as CorruptionException)
            12 -> resetOnCorruption(arg as CorruptionException)
            13 -> resetOnCorruption(arg as CorruptionException)
            14 -> resetOnCorruption(arg as CorruptionException)
            15 -> {
                val row = arg as DiscoverRow
                row.isManufacturer
            }
            16 -> Unit
            // Kinds 17 and 18 build a new view on every call, and nothing is cached.
            17 -> {
                val context = arg as Context
                LoyaltyCardView(context)
            }
            18 -> {
                val context = arg as Context
                ProgressView(context)
            }
            19 -> {
                constrain(arg as p2.e_2)
                Unit
            }
            20 -> {
                constrain(arg as p2.e_2)
                Unit
            }
            21 -> {
                constrain(arg as p2.e_2)
                Unit
            }
            22 -> {
                drawDecoration(arg as g1.f_2)
                Unit
            }
            23 -> {
                drawDecoration(arg as g1.f_2)
                Unit
            }
            24 -> null
            25 -> {
                val state = arg as ModelState
                state.value
            }
            // The argument is read through toFloat, so any Number works. Worked example: 0.5 gives
            // 0.55, and the Int 1 gives 1.05.
            26 -> (arg as Number).toFloat() + 0.05f
            // The limit is inclusive: 1.5 gives true and 1.55 gives false.
            27 -> (arg as Number).toFloat() <= 1.5f
            // Returns arg unchanged, including null.
            28 -> arg
            else -> null
        }
    }
}
