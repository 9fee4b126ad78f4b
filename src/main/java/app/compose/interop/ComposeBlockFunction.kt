/*
 * Packs many two-argument callbacks into one Lambda type, where the kind given at construction
 * picks what invoke does. Kinds 0 to 7 cast the first argument to a layout node, look up its view
 * holder through CoroutineLaunchers.viewHolderOf and push the second argument into it. Kinds 10 to
 * 14 rewrite link fields on a t2.b_2 target through connect. Kind 15 hands a cancellation cause on
 * for a DataStore state, and kinds 8, 9 and 16 to 24 draw content through renderContent. Any other
 * kind compares its two arguments. Each instance holds nothing but kind, so the companion
 * singletons can be shared freely.
 */
package app.compose.interop

import android.view.View
import androidx.compose.material3.p5_2
import androidx.compose.material3.v0_2
import androidx.lifecycle.LifecycleOwner
import app.ui.theme.ColorPalette
import app.ui.theme.TextStylePresets
import app.ui.theme.TypographyScale
import b5.e_2
import com.app.tgtg.R
import dimens.DimensionResolver
import drawables.DrawableResources
import k2.l_2
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import l2.k_2
import o0.i_2
import o0.k1_2
import o0.x_2
import o0.y_2
import strings.StringResolver
import viewholders.CoroutineLaunchers
import x3.n_2
import x3.o_2
import z0.j_2
import z0.m_2
import z1.a0_2
import java.util.concurrent.CancellationException

// Two-argument lambdas selected by [kind]: view holder setters, constraint links,
// DataStore cleanup and small composable bodies.
class ComposeBlockFunction(
    @JvmField val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * There is one shared instance per kind, and invoke dispatches on the number passed here. A
     * new kind therefore needs a matching branch in invoke and in whichever helper that branch
     * calls.
     */
    companion object {
        @JvmField val SET_RELEASE_BLOCK = ComposeBlockFunction(0)
        @JvmField val SET_UPDATE_BLOCK = ComposeBlockFunction(1)
        /**
         * Kind 2 has no branch of its own in setViewBlock, so it falls to that method's else and
         * sets the release block exactly as kind 0 does.
         */
        @JvmField val SET_RELEASE_BLOCK_ALT = ComposeBlockFunction(2)
        @JvmField val SET_MODIFIER = ComposeBlockFunction(3)
        @JvmField val SET_DENSITY = ComposeBlockFunction(4)
        @JvmField val SET_LIFECYCLE_OWNER = ComposeBlockFunction(5)
        @JvmField val SET_SAVED_STATE_OWNER = ComposeBlockFunction(6)
        @JvmField val SET_LAYOUT_DIRECTION = ComposeBlockFunction(7)
        /**
         * Kinds 8, 9 and 23 draw nothing, but they still pass through renderContent's early-return
         * check.
         */
        @JvmField val EMPTY_CONTENT_8 = ComposeBlockFunction(8)
        @JvmField val EMPTY_CONTENT_9 = ComposeBlockFunction(9)
        @JvmField val BASELINE_TO_BASELINE = ComposeBlockFunction(10)
        @JvmField val TOP_TO_TOP = ComposeBlockFunction(11)
        @JvmField val TOP_TO_BOTTOM = ComposeBlockFunction(12)
        @JvmField val BOTTOM_TO_TOP = ComposeBlockFunction(13)
        @JvmField val BOTTOM_TO_BOTTOM = ComposeBlockFunction(14)
        @JvmField val DATA_STORE_CANCEL = ComposeBlockFunction(15)
        @JvmField val BADGE_HEADER = ComposeBlockFunction(16)
        @JvmField val BACK_ICON = ComposeBlockFunction(17)
        @JvmField val INFO_ICON = ComposeBlockFunction(18)
        @JvmField val CALENDAR_ICON = ComposeBlockFunction(19)
        @JvmField val CHEVRON_ICON = ComposeBlockFunction(20)
        @JvmField val AVATAR_IMAGE = ComposeBlockFunction(21)
        @JvmField val SETTINGS_ICON = ComposeBlockFunction(22)
        @JvmField val EMPTY_CONTENT_23 = ComposeBlockFunction(23)
        @JvmField val HINT_TEXT = ComposeBlockFunction(24)
        /**
         * Kind 25 matches no listed branch in invoke and falls to its else, which returns a == b
         * as a Boolean, so this instance serves as an equality test.
         */
        @JvmField val DEFAULT_EQUALS = ComposeBlockFunction(25)
    }

    /**
     * Only kinds 0, 1 and 2 reach this from invoke. It finds the holder for the node and replaces
     * one of its blocks with the given function; any kind other than 1 stores a release block.
     */
    fun setViewBlock(
        viewNode: androidx.compose.ui.node.a_2,
        block: Function1<Any?, Unit>,
    ) {
        val androidViewHolder = CoroutineLaunchers.viewHolderOf(viewNode)
        when (kind) {
            0 -> androidViewHolder.setReleaseBlock(block)
            1 -> androidViewHolder.setUpdateBlock(block)
            else -> androidViewHolder.setReleaseBlock(block)
        }
    }

    fun renderContent(
        composer: i_2,
        changed: Int,
    ) {
        // Skip the body when the composer reports nothing has changed.
        if ((changed and 0xb) == 2) {
            // The mask 0xb keeps bits 0, 1 and 3. For example, changed = 6 gives 6 and 11 = 2, so
            // bit 2 alone does not prevent the check, while changed = 3 gives 3, so the body
            // always runs.
            val composerImpl = composer as x_2
            // The method returns early only when composerImpl.C() also returns true, in which case
            // it calls W() first; otherwise the selected body is drawn.
            if (composerImpl.C()) {
                composerImpl.W()
                return
            }
        }
        val runtimeMarker: k1_2 = y_2.a
        // The body is chosen by kind, not by the arguments. Kind 24, and any unlisted kind, falls
        // to the hint text in else.
        when (kind) {
            16 -> {
                // The header text style is built inline from a typography style, a color and
                // l_2(3), rather than taken from a preset as the else branch does.
                p5_2.b(
                    StringResolver.stringFor(R.string.badges_page_header, composer),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    a0_2.b(TypographyScale.Style05, ColorPalette.Color17, null, l_2(3), 16744446),
                    composer,
                    0,
                    0,
                    65534,
                )
            }

            // The back and info icons (17 and 18) share the same call shape, tint and empty
            // content description; only the drawable differs.
            17 -> {
                v0_2.a(
                    DrawableResources.painterFor(R.drawable.system_icon_arrow_back, composer),
                    "",
                    null,
                    ColorPalette.Color02,
                    composer,
                    3128,
                    4,
                )
            }

            18 -> {
                v0_2.a(
                    DrawableResources.painterFor(R.drawable.system_icon_info, composer),
                    "",
                    null,
                    ColorPalette.Color02,
                    composer,
                    3128,
                    4,
                )
            }

            // The calendar and chevron images (19 and 20) pass null for every optional argument,
            // including the content description.
            19 -> {
                androidx.compose.foundation.a_2.c(
                    DrawableResources.painterFor(R.drawable.ic_demographics_calendar, composer),
                    null,
                    null,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    56,
                    124,
                )
            }

            20 -> {
                androidx.compose.foundation.a_2.c(
                    DrawableResources.painterFor(R.drawable.ic_demographics_chevron, composer),
                    null,
                    null,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    56,
                    124,
                )
            }

            21 -> {
                // The avatar modifier starts from j_2.c and takes four dimensions resolved from
                // resources: spacing_16 in three slots and spacing_4 in the third.
                val avatarModifier: m_2 =
                    androidx.compose.foundation.layout.b_2.q(
                        j_2.c,
                        DimensionResolver.dimensionFor(R.dimen.spacing_16, composer),
                        DimensionResolver.dimensionFor(R.dimen.spacing_16, composer),
                        DimensionResolver.dimensionFor(R.dimen.spacing_4, composer),
                        DimensionResolver.dimensionFor(R.dimen.spacing_16, composer),
                    )
                // Unlike kinds 19 and 20, this call passes the modifier in the third slot and uses
                // 120 instead of 124 as its last argument.
                androidx.compose.foundation.a_2.c(
                    DrawableResources.painterFor(R.drawable.gfx_profile_avatar_1, composer),
                    null,
                    avatarModifier,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    56,
                    120,
                )
            }

            22 -> {
                // The settings icon differs from 17 and 18 only in its drawable and its Color24
                // tint.
                v0_2.a(
                    DrawableResources.painterFor(R.drawable.system_icon_settings, composer),
                    "",
                    null,
                    ColorPalette.Color24,
                    composer,
                    3128,
                    4,
                )
            }

            8, 9 -> {}
            23 -> {}

            else -> {
                // Kind 24 reaches this branch through invoke; any other unlisted kind would too if
                // renderContent were called directly.
                p5_2.b(
                    StringResolver.stringFor(R.string.order_rating_what_was_inside_hint, composer),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    TextStylePresets.TextStyle28,
                    composer,
                    0,
                    1572864,
                    65534,
                )
            }
        }
    }

    /**
     * This is the shared body of kinds 10 to 14, and kind 14 runs in the else branch. Each branch
     * clears some link fields, writes a branch-specific code into M, stores other in one slot and
     * returns the same target.
     */
    fun connect(
        target: t2.b_2,
        other: Any,
    ): t2.b_2 =
        when (kind) {
            // Kind 10 clears all four of y, z, A and B and then sets C, leaving C as the only link
            // of these on the target.
            10 -> {
                target.y = null
                target.z = null
                target.A = null
                target.B = null
                target.M = 13
                target.C = other
                target
            }

            // Kinds 11 and 12 each set one of y or z and null the other, plus C. Kinds 13 and 14
            // do the same for A and B, so each pair keeps at most one field set.
            11 -> {
                target.z = null
                target.C = null
                target.M = 9
                target.y = other
                target
            }

            12 -> {
                target.y = null
                target.C = null
                target.M = 10
                target.z = other
                target
            }

            13 -> {
                target.B = null
                target.C = null
                target.M = 11
                target.A = other
                target
            }

            else -> {
                target.A = null
                target.C = null
                target.M = 12
                target.B = other
                target
            }
        }

    /**
     * Arguments arrive untyped and are cast per kind, so a wrong type fails at the cast with
     * ClassCastException. Setter and drawing kinds return Unit, link kinds return the target, and
     * the else branch returns a Boolean.
     */
    override fun invoke(
        a: Any?,
        b: Any?,
    ): Any? =
        when (kind) {
            // setViewBlock returns Unit, so this branch yields Unit like the other setter kinds.
            0, 1, 2 -> { setViewBlock(a as androidx.compose.ui.node.a_2, b as Function1<Any?, Unit>) }
            3 -> {
                CoroutineLaunchers.viewHolderOf(a as androidx.compose.ui.node.a_2).setModifier(b as m_2)
                Unit
            }

            4 -> {
                CoroutineLaunchers.viewHolderOf(a as androidx.compose.ui.node.a_2).setDensity(b as l2.b_2)
                Unit
            }

            5 -> {
                CoroutineLaunchers.viewHolderOf(a as androidx.compose.ui.node.a_2).setLifecycleOwner(b as LifecycleOwner)
                Unit
            }

            6 -> {
                CoroutineLaunchers.viewHolderOf(a as androidx.compose.ui.node.a_2).setSavedStateRegistryOwner(b as e_2)
                Unit
            }

            7 -> {
                val viewNode = a as androidx.compose.ui.node.a_2
                val direction = b as k_2
                val view: View = CoroutineLaunchers.viewHolderOf(viewNode)
                // Ordinal 0 becomes View's value 0 (left-to-right) and ordinal 1 becomes 1
                // (right-to-left); any further ordinal throws NoWhenBranchMatchedException.
                view.setLayoutDirection(
                    when (direction.ordinal) {
                        0 -> 0
                        1 -> 1
                        else -> throw NoWhenBranchMatchedException()
                    },
                )
                Unit
            }

            // States that are not n_2 are ignored. A null cause is replaced with a new
            // CancellationException, so S always receives a non-null error, wrapped in q_2 with
            // false.
            15 -> {
                val state = a as o_2
                val cause = b as Throwable?
                if (state is n_2) {
                    val ack: ho.n_2 = state.b
                    val error =
                        cause
                            ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                    val job: ho.t1_2 = ack as ho.o_2
                    job.S(ho.q_2(error, false))
                }
                Unit
            }

            10, 11, 12, 13, 14 -> {
                connect(a as t2.b_2, b as Any)
            }

            // The second argument carries the change flags as a Number and is converted to Int for
            // renderContent's bit test.
            8, 9, 16, 17, 18, 19, 20, 21, 22, 23, 24 -> {
                renderContent(a as i_2, (b as Number).toInt())
                Unit
            }

            else -> {
                // This uses structural equality through equals, so two nulls compare as true.
                a == b
            }
        }
}
