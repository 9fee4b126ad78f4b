/*
 * Implements one three-argument lambda whose `kind` picks its job and whose `target` supplies that
 * job's data. Kinds 0 and 1 measure a layout node. Kinds 2, 3, 4, 8, 9 and 10 build modifiers.
 * Kinds 5, 6, 7, 12 and 13 emit badge, profile and tab-indicator content, and kind 11 reacts to a
 * layout id on an item view. Kinds 2 and 1 work as a pair: kind 2 builds and updates a `c2_2`
 * holder, then wraps it in a new kind-1 instance whose `measure` reads the holder's `f`. Kind 13
 * likewise creates a kind-4 instance per selected tab, and that instance animates the tab's offset
 * and width.
 */
package app.animation2

import actions.FragmentAction
import app.compose.util.g7_2
import android.app.DatePickerDialog
import b0.HorizontalAlignElement
import b0.VerticalAlignElement
import androidx.compose.material3.i4_2
import androidx.compose.material3.n2_2
import androidx.compose.material3.p5_2
import badges.BadgeViews
import banner.BannerViews
import com.app.tgtg.R
import com.app.tgtg.activities.demographics.thanks.DemographicsThanksFragment
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.itemview.modules.ItemInfoModuleView
import com.app.tgtg.activities.rating.thanks.RatingThanksFragment
import com.app.tgtg.model.remote.badge.BadgeButton
import com.app.tgtg.model.remote.badge.BadgeCollection
import com.app.tgtg.model.remote.badge.BadgeProgress
import com.app.tgtg.model.remote.badge.BadgeUserStatus
import com.app.tgtg.model.remote.badge.response.UserBadgeBannerDetail
import com.app.tgtg.model.remote.profile.response.ProfilePageResponse
import com.google.android.gms.internal.measurement.k4_2
import demographics.DemographicsThanksAction
import dialog.DialogAction
import image.RemoteImages
import impact.ImpactCards
import app.actions.c2_2
import app.actions.p1_2
import kotlin.jvm.internal.Lambda
import model.BannerKind
import o0.l3_2
import o0.q2_2
import o0.x2_2
import app.profile.ProfileNavigationAction as ProfileAction
import app.profile.ProfileFragment
import progress.ProgressLayoutAction
import app.rating.thanks.RatingThanksAction
import app.AppPreferences2 as SettingsStore
import app.ui.theme.AppTypography
import app.ui.theme.ColorPalette
import app.util.ViewExtensions

/**
 * Multi-purpose three-argument lambda; [kind] selects the behaviour and [target] is the captured value.
 */
class ComposeLambda(@JvmField val kind: Int, @JvmField val target: Any?) : Lambda<Any?>(3), zn.c_2 {

    /**
     * Serves kinds 2, 3, 4, 8, 9 and 10, and its `else` branch takes any other kind. From `invoke`
     * that only happens for kinds outside 0 to 13, and then `target` must be a
     * `RatingThanksFragment`. In every branch each `b0` call is matched by a later `u(false)`
     * before returning, so the counts stay equal. A new early return must keep that balance.
     */
    fun composedModifier(modifier: z0.m_2, composer: o0.i_2): z0.m_2 {
        // Sentinel compared with each value `F()` hands back; equality means nothing usable was
        // stored yet, so the branch builds a value and passes it to `m0`.
        val empty = ko.p0_2.e
        when (kind) {
            2 -> {
                val composerImpl = composer as o0.x_2
                composerImpl.b0(1582736677)
                val density = composerImpl.l(androidx.compose.ui.platform.f1_2.e) as l2.b_2
                val fontFamilyResolver = composerImpl.l(androidx.compose.ui.platform.f1_2.h) as e2.r_2
                val layoutDirection = composerImpl.l(androidx.compose.ui.platform.f1_2.k) as l2.k_2
                // Kind 2 requires `target` to be a `z1.a0_2`; any other type throws
                // `ClassCastException` here.
                val style = target as z1.a0_2
                composerImpl.b0(511388516)
                // Kotlin's infix `or` evaluates both operands, so both `f` calls run on every pass
                // even when the first already returns true.
                val styleChanged = composerImpl.f(style) or composerImpl.f(layoutDirection)
                var resolvedStyleValue = composerImpl.F()
                // The resolved style is rebuilt by `g7_2.q1` only when the style or layout
                // direction changed or nothing was stored; otherwise the stored value is used as
                // is.
                if (styleChanged || resolvedStyleValue == empty) {
                    resolvedStyleValue = g7_2.q1(style, layoutDirection)
                    composerImpl.m0(resolvedStyleValue)
                }
                composerImpl.u(false)
                val resolvedStyle = resolvedStyleValue as z1.a0_2
                composerImpl.b0(511388516)
                val fontChanged = composerImpl.f(fontFamilyResolver) or composerImpl.f(resolvedStyle)
                var typefaceStateValue = composerImpl.F()
                if (fontChanged || typefaceStateValue == empty) {
                    val spanStyle = resolvedStyle.a
                    val fontFamily = spanStyle.f
                    val weight = spanStyle.c
                    // Absent span fields fall back to defaults before the resolver call: a null
                    // weight becomes `e2.d0_2.g`, a null font style becomes 0 and a null synthesis
                    // becomes 1. A span style with all three null therefore calls `b(family,
                    // e2.d0_2.g, 0, 1)`.
                    val fontWeight = if (weight == null) e2.d0_2.g else weight
                    val fontStyle = spanStyle.d
                    val fontStyleValue = if (fontStyle != null) fontStyle.a else 0
                    val fontSynthesis = spanStyle.e
                    val fontSynthesisValue = if (fontSynthesis != null) fontSynthesis.a else 1
                    // The resolver read from the composition locals must be an `e2.t_2`; another
                    // implementation fails this cast.
                    typefaceStateValue = (fontFamilyResolver as e2.t_2).b(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue)
                    composerImpl.m0(typefaceStateValue)
                }
                composerImpl.u(false)
                val typefaceState = typefaceStateValue as l3_2<*>
                composerImpl.b0(-492369756)
                var measurerValue = composerImpl.F()
                // The holder is created only when nothing is stored; changes to its inputs are not
                // handled here but by the field-by-field comparison further down.
                if (measurerValue == empty) {
                    measurerValue = c2_2(layoutDirection, density, fontFamilyResolver, style, typefaceState.value)
                    composerImpl.m0(measurerValue)
                }
                composerImpl.u(false)
                val measurer = measurerValue as c2_2
                val typeface = typefaceState.value
                // Recompute the minimum size only when one of its inputs changed
                if (layoutDirection != measurer.a || density != measurer.b || fontFamilyResolver != measurer.c
                    || resolvedStyle != measurer.d || typeface != measurer.e) {
                    // All five inputs are written before `f` is recomputed, so the next comparison
                    // sees the values `f` was derived from. `f` is the packed size that the kind-1
                    // `measure` reads.
                    measurer.a = layoutDirection
                    measurer.b = density
                    measurer.c = fontFamilyResolver
                    measurer.d = resolvedStyle
                    measurer.e = typeface
                    measurer.f = p1_2.a(resolvedStyle, density, fontFamilyResolver, p1_2.a, 1)
                }
                // The holder is handed to a new kind-1 instance, so this modifier's measuring uses
                // the `f` computed just above.
                val result = androidx.compose.ui.layout.a_2.l(z0.j_2.c, ComposeLambda(1, measurer))
                composerImpl.u(false)
                return result
            }
            3 -> {
                val composerImpl = composer as o0.x_2
                composerImpl.b0(1980580247)
                val density = composerImpl.l(androidx.compose.ui.platform.f1_2.e) as l2.b_2
                composerImpl.b0(-492369756)
                var sizeStateValue = composerImpl.F()
                if (sizeStateValue == empty) {
                    // The size state starts from `l2.j_2(0L)` and is created once; later passes
                    // reuse the stored instance.
                    sizeStateValue = g7_2.h1(l2.j_2(0L))
                    composerImpl.m0(sizeStateValue)
                }
                composerImpl.u(false)
                val sizeState = sizeStateValue as o0.i1_2<*>
                // `target` must be an `l0.x_2`; the same `sizeState` goes to both this call and
                // the `l0.b0_2` builder below.
                val magnifierCenter = x.u0_2(target as l0.x_2, 7, sizeState)
                composerImpl.b0(511388516)
                // The `l0.b0_2` result is rebuilt when `sizeState` or `density` changes, or when
                // nothing is stored.
                val changed = composerImpl.f(sizeState) or composerImpl.f(density)
                var magnifierValue = composerImpl.F()
                if (changed || magnifierValue == empty) {
                    magnifierValue = l0.b0_2(density, sizeState, 1)
                    composerImpl.m0(magnifierValue)
                }
                composerImpl.u(false)
                val platformMagnifier = magnifierValue as Function1<*, *>
                val magnifierElement = x.l1_2(magnifierCenter, 2, platformMagnifier)
                // Unlike kind 2, this result is chained onto the incoming `modifier` through
                // `ak.b_2.A`.
                val result = ak.b_2.A(modifier, androidx.compose.ui.platform.h0_2.u_2, magnifierElement)
                composerImpl.u(false)
                return result
            }
            4 -> {
                val composerImpl = composer as o0.x_2
                composerImpl.b0(-1541271084)
                // Kind 4 expects an `i4_2` tab position. Its `b` drives the width animation and
                // its `a` drives the offset animation.
                val tabPosition = target as i4_2
                val tabWidth = tabPosition.b
                val easing = w.a0_2.a
                // Width and offset are animated with the same arguments (250, 0, the same easing,
                // 2), so both move in step toward a newly selected tab.
                val widthState = w.h_2.a(tabWidth, nk.d1_2.O(250, 0, easing, 2), null, composerImpl, 0, 12)
                val offsetState = w.h_2.a(tabPosition.a, nk.d1_2.O(250, 0, easing, 2), null, composerImpl, 0, 12)
                // The chain applies `c_2.e` and `c_2.q` with `l0.j_2.y` first, then the offset,
                // then the width. Both take the `.b` of the current animated `l2.d_2` values, so
                // every recomposition reads the in-flight positions.
                val result = androidx.compose.foundation.layout.c_2.n(
                    androidx.compose.foundation.layout.b_2.l(
                        androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.e(modifier), l0.j_2.y, 2),
                        (offsetState.value as l2.d_2).b
                    ),
                    (widthState.value as l2.d_2).b
                )
                composerImpl.u(false)
                return result
            }
            // Kinds 8, 9 and 10 and the `else` branch share one shape, and only the click action
            // differs. The stored interaction source is reused, or one is made by `a_2.s` when
            // none is stored, and then `a_2.j` attaches the action. Here the action is
            // `DialogAction(12, …)`, so `target` must be a `DatePickerDialog`.
            8 -> {
                val composerImpl = composer as o0.x_2
                composerImpl.b0(1587470550)
                composerImpl.b0(-492369756)
                val remembered = composerImpl.F()
                val interactionSource = if (remembered == empty) org.bouncycastle.math.ec.a_2.s(composerImpl) else remembered
                composerImpl.u(false)
                val result = androidx.compose.foundation.a_2.j(modifier, interactionSource as a0.m_2, null, false, null,
                    DialogAction(12, target as DatePickerDialog), 28)
                composerImpl.u(false)
                return result
            }
            // Same shape as kind 8, with a `DemographicsThanksAction` built from the
            // `DemographicsThanksFragment` target.
            9 -> {
                val composerImpl = composer as o0.x_2
                composerImpl.b0(1587470550)
                composerImpl.b0(-492369756)
                val remembered = composerImpl.F()
                val interactionSource = if (remembered == empty) org.bouncycastle.math.ec.a_2.s(composerImpl) else remembered
                composerImpl.u(false)
                val result = androidx.compose.foundation.a_2.j(modifier, interactionSource as a0.m_2, null, false, null,
                    DemographicsThanksAction(target as DemographicsThanksFragment, 1), 28)
                composerImpl.u(false)
                return result
            }
            // Same shape, with a `j0.h_2` action built from an `o0.i1_2` target.
            10 -> {
                val composerImpl = composer as o0.x_2
                composerImpl.b0(1587470550)
                composerImpl.b0(-492369756)
                val remembered = composerImpl.F()
                val interactionSource = if (remembered == empty) org.bouncycastle.math.ec.a_2.s(composerImpl) else remembered
                composerImpl.u(false)
                val result = androidx.compose.foundation.a_2.j(modifier, interactionSource as a0.m_2, null, false, null,
                    j0.h_2(target as o0.i1_2<*>, 8), 28)
                composerImpl.u(false)
                return result
            }
            else -> {
                val composerImpl = composer as o0.x_2
                composerImpl.b0(1587470550)
                composerImpl.b0(-492369756)
                val remembered = composerImpl.F()
                val interactionSource = if (remembered == empty) org.bouncycastle.math.ec.a_2.s(composerImpl) else remembered
                composerImpl.u(false)
                val result = androidx.compose.foundation.a_2.j(modifier, interactionSource as a0.m_2, null, false, null,
                    RatingThanksAction(target as RatingThanksFragment, 1), 28)
                composerImpl.u(false)
                return result
            }
        }
    }

    /**
     * Kind 0 measures with the incoming constraints unchanged and places through a `PlaceLambda`
     * that carries `target` as a `LayoutState`. Every other kind expects `target` to be the `c2_2`
     * holder built by the kind-2 modifier. Its `f` tightens the constraints before measuring.
     */
    fun measure(scope: r1.n0_2, measurable: r1.j0_2, constraints: Long): r1.l0_2 {
        when (kind) {
            0 -> {
                val placeable = measurable.c(constraints)
                return org.bouncycastle.math.ec.a_2.p(scope, placeable.b, placeable.c, PlaceLambda(placeable, 1, target as LayoutState))
            }
            else -> {
                androidx.compose.foundation.layout.c_2.b(z0.j_2.c, 0.0f, 3)
                // `f` packs two 32-bit values in one Long. For `minSize = (120L shl 32) or 40`,
                // `(minSize shr 32).toInt()` is 120 and goes through `eo.k_2.d` with `l2.a_2.k`
                // and `l2.a_2.i` of the constraints. The other half goes through `l2.j_2.b` with
                // `l2.a_2.j` and `l2.a_2.h`.
                val minSize = (target as c2_2).f
                // Raise the minimum constraints to the measured minimum size, kept within the incoming bounds
                val placeable = measurable.c(l2.a_2.b(constraints,
                    eo.k_2.d((minSize shr 32).toInt(), l2.a_2.k(constraints), l2.a_2.i(constraints)), 0,
                    eo.k_2.d(l2.j_2.b(minSize), l2.a_2.j(constraints), l2.a_2.h(constraints)), 0, 10))
                // The layout reports the placeable's own `b` and `c` as its size.
                return org.bouncycastle.math.ec.a_2.p(scope, placeable.b, placeable.c, PlacementLambda(placeable, 5))
            }
        }
    }

    /**
     * The three arguments mean different things per kind: a measure scope, measurable and `l2.a_2`
     * for 0 and 1; a modifier and composer for the modifier kinds; and an unused or scope value, a
     * composer and an Int for the content kinds. Kind 11 reads only `p2`, as a layout id. Each
     * branch casts without checks, so a call whose argument types do not match its kind throws
     * `ClassCastException`.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val columnAlignment = l0.j_2.E
        val rowAlignment = l0.j_2.B
        val baseModifier = z0.j_2.c
        when (kind) {
            // `p3` arrives boxed as `l2.a_2`, and its `a` is the raw Long passed on as
            // constraints.
            0, 1 -> return measure(p1 as r1.n0_2, p2 as r1.j0_2, (p3 as l2.a_2).a)
            2, 3, 4, 8, 9, 10 -> return composedModifier(p1 as z0.m_2, p2 as o0.i_2)
            5 -> {
                val composer = p2 as o0.i_2
                val changed = (p3 as Number).toInt()
                // The body is skipped only when `changed and 0x51` equals 16 and `C()` returns
                // true, in which case `W()` is called and nothing is emitted. For `changed` = 16
                // the mask gives 16, so the result depends on `C()`. For `changed` = 17 it gives
                // 17, so the text is always emitted.
                if ((changed and 0x51) == 16 && (composer as o0.x_2).C()) {
                    composer.W()
                } else {
                    // Kind 5 shows the `BadgeButton` title with no modifier, styled from
                    // `AppTypography.buttonTitle` in `ColorPalette.buttonText` with `k2.l_2(3)`.
                    p5_2.b((target as BadgeButton).title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, z1.a0_2.b(AppTypography.buttonTitle, ColorPalette.buttonText, null, k2.l_2(3), 16744446), composer, 0,
                        0, 65534)
                }
                return Unit
            }
            6 -> {
                val composer = p2 as o0.i_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as o0.x_2).C()) {
                    composer.W()
                } else {
                    // Kind 6 pads the `BadgeCollection` title by `spacing_24` and styles it from
                    // `collectionTitle` with `k2.l_2(5)`.
                    val titleModifier = androidx.compose.foundation.layout.b_2.n(baseModifier, a6.f_2.i0(R.dimen.spacing_24, composer))
                    p5_2.b((target as BadgeCollection).title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, z1.a0_2.b(AppTypography.collectionTitle, ColorPalette.collectionTitle, null, k2.l_2(5), 16744446), composer, 0,
                        0, 65532)
                }
                return Unit
            }
            7 -> {
                val composer = p2 as o0.i_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as o0.x_2).C()) {
                    composer.W()
                } else {
                    // Badge banner: image with counter, texts with progress, chevron
                    val rowModifier = androidx.compose.foundation.layout.b_2.n(
                        androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.c_2.e(baseModifier)),
                        a6.f_2.i0(R.dimen.spacing_16, composer))
                    // Kind 7 requires a `UserBadgeBannerDetail` target. It emits a row holding, in
                    // order, an image box, a weighted text column and a chevron.
                    val detail = target as UserBadgeBannerDetail
                    val composerImpl = composer as o0.x_2
                    composerImpl.b0(693286680)
                    val horizontalArrangement = b0.h_2.a
                    val rowPolicy = b0.h1_2.a(horizontalArrangement, rowAlignment, composer)
                    composerImpl.b0(-1323940314)
                    val rowKeyHash = g7_2.J0(composer)
                    val rowLocals = composerImpl.o()
                    val nodeConstructor = t1.g_2.b
                    val rowContent = androidx.compose.ui.layout.a_2.o(rowModifier)
                    // Computed once and reused for every nested node in this banner. When it is
                    // false, `g7_2.V0()` runs before each node is started.
                    val validApplier = composerImpl.a is o0.d_2
                    if (!validApplier) {
                        g7_2.V0()
                    }
                    // Each node below repeats the same sequence: `e0`, the `M` test choosing
                    // `n(nodeConstructor)` or `o0()`, the two `u0` setters, the key-hash check,
                    // then the content call. A node added later needs the same sequence.
                    composerImpl.e0()
                    if (composerImpl.M) {
                        composerImpl.n(nodeConstructor)
                    } else {
                        composerImpl.o0()
                    }
                    val setMeasurePolicy = t1.g_2.f
                    xf.a_2.u0(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = t1.g_2.e
                    xf.a_2.u0(composer, rowLocals, setLocals)
                    val setKeyHash = t1.g_2.i
                    // The key hash is written through `D` only when `M` is set or the stored value
                    // differs from the current hash.
                    if (composerImpl.M || composerImpl.F() != rowKeyHash) {
                        org.bouncycastle.math.ec.a_2.D(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    rowContent.invoke(q2_2(composer), composer, 0)
                    composerImpl.b0(2058660585)
                    composerImpl.b0(733328855)
                    val topStart = l0.j_2.s
                    val boxPolicy = b0.o_2.c(topStart, false, composer)
                    composerImpl.b0(-1323940314)
                    val boxKeyHash = g7_2.J0(composer)
                    val boxLocals = composerImpl.o()
                    val boxContent = androidx.compose.ui.layout.a_2.o(baseModifier)
                    if (!validApplier) {
                        g7_2.V0()
                    }
                    composerImpl.e0()
                    if (composerImpl.M) {
                        composerImpl.n(nodeConstructor)
                    } else {
                        composerImpl.o0()
                    }
                    xf.a_2.u0(composer, boxPolicy, setMeasurePolicy)
                    xf.a_2.u0(composer, boxLocals, setLocals)
                    if (composerImpl.M || composerImpl.F() != boxKeyHash) {
                        org.bouncycastle.math.ec.a_2.D(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    boxContent.invoke(q2_2(composer), composer, 0)
                    composerImpl.b0(2058660585)
                    val boxScope = androidx.compose.foundation.layout.a_2.a
                    // The badge image is 84 by 84 and aligned with `l0.j_2.w` inside the box.
                    val imageSize = 84f
                    val imageModifier = boxScope.a(androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.c_2.f(baseModifier,
                        imageSize), imageSize), l0.j_2.w)
                    RemoteImages.RemoteImage(detail.imageUrl, imageModifier, composer, 1572912, 952)
                    val totalBadges = detail.totalBadges
                    composerImpl.b0(830775804)
                    // The counter appears only when `totalBadges` is non-null and at least 2. With
                    // 5 badges it reads "+4"; with 1 or null no counter is emitted.
                    if (totalBadges != null) {
                        var badgeCount = totalBadges.toInt()
                        if (badgeCount >= 2) {
                            val counterModifier = androidx.compose.foundation.a_2.f(androidx.compose.ui.draw.a_2.b(boxScope.a(androidx.compose.foundation.layout.c_2.q(baseModifier,
                                null, 3), l0.j_2.A), i0.g_2.a), ColorPalette.badgeCountBackground)
                            composerImpl.b0(733328855)
                            val counterPolicy = b0.o_2.c(topStart, false, composer)
                            composerImpl.b0(-1323940314)
                            val counterKeyHash = g7_2.J0(composer)
                            val counterLocals = composerImpl.o()
                            val counterContent = androidx.compose.ui.layout.a_2.o(counterModifier)
                            if (!validApplier) {
                                g7_2.V0()
                            }
                            composerImpl.e0()
                            if (composerImpl.M) {
                                composerImpl.n(nodeConstructor)
                            } else {
                                composerImpl.o0()
                            }
                            xf.a_2.u0(composer, counterPolicy, setMeasurePolicy)
                            xf.a_2.u0(composer, counterLocals, setLocals)
                            if (composerImpl.M || composerImpl.F() != counterKeyHash) {
                                org.bouncycastle.math.ec.a_2.D(counterKeyHash, composerImpl, counterKeyHash, setKeyHash)
                            }
                            counterContent.invoke(q2_2(composer), composer, 0)
                            composerImpl.b0(2058660585)
                            val counterTextModifier = androidx.compose.foundation.layout.b_2.n(baseModifier,
                                a6.f_2.i0(R.dimen.spacing_6, composer))
                            // The image shows one badge; the counter shows the rest
                            badgeCount--
                            p5_2.b(c1.d_2.s("+", badgeCount), counterTextModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, z1.a0_2.b(AppTypography.badgeCount, ColorPalette.badgeCountText, null, k2.l_2(3), 16744446),
                                composer, 0, 0, 65532)
                            // This `H` call sits inside the `if`, so it runs only when the counter
                            // node was started. Moving it outside would pair it with a node that
                            // was never opened.
                            org.bouncycastle.math.ec.a_2.H(composerImpl, false, true, false, false)
                        }
                    }
                    org.bouncycastle.math.ec.a_2.H(composerImpl, false, false, true, false)
                    composerImpl.u(false)
                    // The text column takes `a4.h_2.A(…, 1.0f)`, is centered vertically by
                    // `VerticalAlignElement` and gets `spacing_16` padding through `b_2.p`.
                    val weightedModifier = a4.h_2.A(baseModifier, 1.0f)
                    val centerVertically = l0.j_2.C
                    val columnModifier = androidx.compose.foundation.layout.b_2.p(weightedModifier.f(VerticalAlignElement(centerVertically)),
                        a6.f_2.i0(R.dimen.spacing_16, composer), 0.0f, 2)
                    composerImpl.b0(-483455358)
                    val columnPolicy = b0.t_2.a(b0.h_2.c, columnAlignment, composer)
                    composerImpl.b0(-1323940314)
                    val columnKeyHash = g7_2.J0(composer)
                    val columnLocals = composerImpl.o()
                    val columnContent = androidx.compose.ui.layout.a_2.o(columnModifier)
                    if (!validApplier) {
                        g7_2.V0()
                    }
                    composerImpl.e0()
                    if (composerImpl.M) {
                        composerImpl.n(nodeConstructor)
                    } else {
                        composerImpl.o0()
                    }
                    xf.a_2.u0(composer, columnPolicy, setMeasurePolicy)
                    xf.a_2.u0(composer, columnLocals, setLocals)
                    if (composerImpl.M || composerImpl.F() != columnKeyHash) {
                        org.bouncycastle.math.ec.a_2.D(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    columnContent.invoke(q2_2(composer), composer, 0)
                    composerImpl.b0(2058660585)
                    val bodyModifier = androidx.compose.foundation.layout.c_2.e(baseModifier)
                    var bodyText: String?
                    when (detail.badgeUserStatus) {
                        BadgeUserStatus.ACCOMPLISHED -> {
                            composerImpl.b0(-631779827)
                            val earnedBadges = detail.totalBadges
                            composerImpl.b0(-631779775)
                            if (earnedBadges == null) {
                                bodyText = null
                            } else {
                                val earnedCount = earnedBadges.toInt()
                                if (earnedCount <= 1) {
                                    composerImpl.b0(277203737)
                                    bodyText = g7_2.t1(R.string.badges_banner_body_earned_single, composer)
                                    composerImpl.u(false)
                                } else {
                                    composerImpl.b0(277203885)
                                    bodyText = g7_2.t1(R.string.badges_banner_body_earned_multiple,
                                        composer).replace("%3\$s", earnedCount.toString(), false)
                                    composerImpl.u(false)
                                }
                            }
                            composerImpl.u(false)
                            // Only a null total reaches this fallback, since both counted cases
                            // above already set `bodyText`.
                            if (bodyText == null) {
                                bodyText = g7_2.t1(R.string.badges_banner_body_earned_single, composer)
                            }
                            composerImpl.u(false)
                        }
                        BadgeUserStatus.IN_PROGRESS -> {
                            composerImpl.b0(-631779119)
                            bodyText = g7_2.t1(R.string.badges_banner_body_process, composer)
                            composerImpl.u(false)
                        }
                        else -> {
                            composerImpl.b0(-631786104)
                            composerImpl.u(false)
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    val primary = ColorPalette.primary
                    // The body goes through `k4_2.s` with a `z1.v_2` span style in the primary
                    // color and `e2.d0_2.i`, then is drawn with `bannerBody` and `k2.l_2(5)`
                    // across the column's width.
                    p5_2.c(k4_2.s(bodyText,
                        z1.v_2(primary, 0L, e2.d0_2.i, null, null, null, null, 0L, null, null, null,
                            0L, null, null, null, 65530), null, composer, 4), bodyModifier, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null,
                        z1.a0_2.b(AppTypography.bannerBody, primary, null, k2.l_2(5), 16744446), composer, 48, 0, 131068)
                    val progress: BadgeProgress? = detail.progress
                    composerImpl.b0(830778450)
                    // The bar and the counter row below it appear only when `progress` is
                    // non-null. The float state starts at 0.0f and is created once. Its `e()`
                    // value feeds the animated value passed to the bar. The same state goes to
                    // `ProgressLayoutAction`, the only code shown here that receives it besides
                    // the animation.
                    if (progress != null) {
                        composerImpl.b0(-492369756)
                        var progressStateValue = composerImpl.F()
                        if (progressStateValue == ko.p0_2.e) {
                            progressStateValue = g7_2.e1(0.0f)
                            composerImpl.m0(progressStateValue)
                        }
                        composerImpl.u(false)
                        val progressState = progressStateValue as o0.g1_2
                        androidx.compose.material3.q2_2.a((w.h_2.b((progressState as x2_2).e(), n2_2.a, "", composer, 3072,
                            20).value as Number).toFloat(),
                            androidx.compose.ui.layout.a_2.p(androidx.compose.foundation.layout.b_2.r(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.e(baseModifier),
                                24f), 0.0f, a6.f_2.i0(R.dimen.spacing_16, composer), 0.0f, 0.0f, 13),
                                ProgressLayoutAction(progress, progressState, 1)), primary, ColorPalette.progressTrack, 1, composer, 3456, 0)
                        // The counter row sits `spacing_4` below the bar and is pushed to the end
                        // with `l0.j_2.F`.
                        val counterRowBase = androidx.compose.foundation.layout.b_2.r(baseModifier, 0.0f,
                            a6.f_2.i0(R.dimen.spacing_4, composer), 0.0f, 0.0f, 13)
                        val endAlignment = l0.j_2.F
                        val counterRowModifier = counterRowBase.f(HorizontalAlignElement(endAlignment))
                        composerImpl.b0(693286680)
                        val counterRowPolicy = b0.h1_2.a(horizontalArrangement, rowAlignment, composer)
                        composerImpl.b0(-1323940314)
                        val counterRowKeyHash = g7_2.J0(composer)
                        val counterRowLocals = composerImpl.o()
                        val counterRowContent = androidx.compose.ui.layout.a_2.o(counterRowModifier)
                        if (!validApplier) {
                            g7_2.V0()
                        }
                        composerImpl.e0()
                        if (composerImpl.M) {
                            composerImpl.n(nodeConstructor)
                        } else {
                            composerImpl.o0()
                        }
                        xf.a_2.u0(composer, counterRowPolicy, setMeasurePolicy)
                        xf.a_2.u0(composer, counterRowLocals, setLocals)
                        if (composerImpl.M || composerImpl.F() != counterRowKeyHash) {
                            org.bouncycastle.math.ec.a_2.D(counterRowKeyHash, composerImpl, counterRowKeyHash, setKeyHash)
                        }
                        counterRowContent.invoke(q2_2(composer), composer, 0)
                        composerImpl.b0(2058660585)
                        // Current and maximum are drawn as two texts. With current 2 and max 5
                        // they read "2" in primary and "/5" in secondary color. A current of 0 is
                        // drawn in the secondary color too.
                        val currentText = progress.currentProgress.toString()
                        val progressStyle = AppTypography.progress
                        p5_2.b(currentText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            z1.a0_2.b(progressStyle, if (progress.currentProgress == 0) ColorPalette.secondaryText else primary, null,
                                k2.l_2(3), 16744446), composer, 0, 0, 65534)
                        p5_2.b(c1.d_2.s("/", progress.maxProgress), null, 0L, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null,
                            z1.a0_2.b(progressStyle, ColorPalette.secondaryText, null, k2.l_2(3), 16744446), composer, 0, 0, 65534)
                        org.bouncycastle.math.ec.a_2.H(composerImpl, false, true, false, false)
                    }
                    org.bouncycastle.math.ec.a_2.H(composerImpl, false, false, true, false)
                    composerImpl.u(false)
                    val chevronBase = androidx.compose.foundation.layout.b_2.n(baseModifier, a6.f_2.i0(R.dimen.spacing_16, composer))
                    val chevronModifier = chevronBase.f(VerticalAlignElement(centerVertically))
                    // The chevron uses a fixed drawable, has no content description, and is
                    // centered vertically with `spacing_16` padding.
                    androidx.compose.foundation.a_2.c(xf.a_2.r0(R.drawable.system_icon_chevron_right_primary_30, composer),
                        null, chevronModifier, null, null, 0.0f, null, composer, 56, 120)
                    org.bouncycastle.math.ec.a_2.H(composerImpl, false, true, false, false)
                }
                return Unit
            }
            11 -> {
                // Kind 11 acts only when `p2` equals `R.layout.item_view_view`. The header is
                // hidden only if the view model reports both a sticky header and a shown header.
                // The info module's elevation and the fade view's alpha are then set to zero in
                // either case.
                val stateId = (p2 as Number).toInt()
                if (stateId == R.layout.item_view_view) {
                    val activity = target as ItemViewActivity
                    if (activity.viewModel.hasStickyHeader && activity.viewModel.isHeaderShown) {
                        ItemViewActivity.setHeaderShown(activity, false)
                    }
                    (activity.binding.itemInfoModule as ItemInfoModuleView).setElevation(0.0f)
                    activity.binding.fadeView.setAlpha(0.0f)
                }
                return Unit
            }
            12 -> {
                val insets = p1 as b0.a1_2
                val composer = p2 as o0.i_2
                val changed = (p3 as Number).toInt()
                // When the low bits `changed and 0xe` are zero, 4 or 2 is ORed in depending on
                // `f(insets)`, and the result is masked with 0x5b. With `changed` = 16 and `f`
                // false, 18 masks to 18, so the body is skipped if `C()` is true. With `changed` =
                // 0 and `f` true, 4 masks to 4, so the body is always drawn.
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as o0.x_2).f(insets)) 4 else 2) else changed) and 0x5b) == 18
                    && (composer as o0.x_2).C()) {
                    composer.W()
                } else {
                    // Profile page: orders, impact cards, loyalty card, badges and app version
                    val scrollModifier = androidx.compose.foundation.a_2.o(androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.b_2.m(baseModifier,
                        insets)))), androidx.compose.foundation.a_2.m(composer))
                    // Kind 12 requires a `ProfileFragment` target; its view model supplies the
                    // profile page and the user shown below.
                    val fragment = target as ProfileFragment
                    val composerImpl = composer as o0.x_2
                    composerImpl.b0(-483455358)
                    val columnPolicy = b0.t_2.a(b0.h_2.c, columnAlignment, composerImpl)
                    composerImpl.b0(-1323940314)
                    val columnKeyHash = g7_2.J0(composerImpl)
                    val columnLocals = composerImpl.o()
                    val nodeConstructor = t1.g_2.b
                    val columnContent = androidx.compose.ui.layout.a_2.o(scrollModifier)
                    val validApplier = composerImpl.a is o0.d_2
                    if (!validApplier) {
                        g7_2.V0()
                    }
                    composerImpl.e0()
                    if (composerImpl.M) {
                        composerImpl.n(nodeConstructor)
                    } else {
                        composerImpl.o0()
                    }
                    val setMeasurePolicy = t1.g_2.f
                    xf.a_2.u0(composerImpl, columnPolicy, setMeasurePolicy)
                    val setLocals = t1.g_2.e
                    xf.a_2.u0(composerImpl, columnLocals, setLocals)
                    val setKeyHash = t1.g_2.i
                    if (composerImpl.M || composerImpl.F() != columnKeyHash) {
                        org.bouncycastle.math.ec.a_2.D(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    org.bouncycastle.math.ec.a_2.G(composerImpl, "composer", composerImpl, columnContent, composerImpl, 0, 2058660585)
                    // The profile page is read as the current `.value` from `g7_2.n0`. While it is
                    // null the orders card and both impact cards are left out, but the loyalty
                    // banner, badges entry and version text still appear.
                    val profilePage = g7_2.n0(fragment.viewModel.profilePage, composerImpl).value as ProfilePageResponse?
                    composerImpl.b0(-716101808)
                    if (profilePage != null) {
                        // The `ProfileAction` codes select the handler: 2 and 3 go to the orders
                        // card, 4 to the CO2e card, 5 to money saved and 6 to the badges entry.
                        // The loyalty banner uses `FragmentAction(7, …)` instead.
                        ViewExtensions.OrdersCard(androidx.compose.foundation.layout.b_2.r(androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.c_2.e(baseModifier)),
                            a6.f_2.i0(R.dimen.spacing_16, composerImpl), a6.f_2.i0(R.dimen.spacing_16, composerImpl),
                            a6.f_2.i0(R.dimen.spacing_16, composerImpl), 0.0f, 8), profilePage.orders, ProfileAction(fragment, 2),
                            ProfileAction(fragment, 3), composerImpl, 64, 0)
                        val impactRowBase = androidx.compose.foundation.layout.c_2.e(baseModifier)
                        val impactRowModifier = impactRowBase.f(b0.t0_2.c)
                        composerImpl.b0(693286680)
                        val rowPolicy = b0.h1_2.a(b0.h_2.a, rowAlignment, composerImpl)
                        composerImpl.b0(-1323940314)
                        val rowKeyHash = g7_2.J0(composerImpl)
                        val rowLocals = composerImpl.o()
                        val rowContent = androidx.compose.ui.layout.a_2.o(impactRowModifier)
                        if (!validApplier) {
                            g7_2.V0()
                        }
                        composerImpl.e0()
                        if (composerImpl.M) {
                            composerImpl.n(nodeConstructor)
                        } else {
                            composerImpl.o0()
                        }
                        org.bouncycastle.math.ec.a_2.F(composerImpl, "composer", composerImpl, rowPolicy, setMeasurePolicy, composerImpl, rowLocals, setLocals)
                        if (composerImpl.M || composerImpl.F() != rowKeyHash) {
                            org.bouncycastle.math.ec.a_2.D(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                        }
                        org.bouncycastle.math.ec.a_2.G(composerImpl, "composer", composerImpl, rowContent, composerImpl, 0, 2058660585)
                        // Both impact cards get `a4.h_2.A(…, 1.0f)`, with `spacing_8` on their
                        // facing sides and `spacing_16` on their outer and top sides.
                        ImpactCards.Co2eCard(androidx.compose.foundation.layout.b_2.r(a4.h_2.A(androidx.compose.foundation.layout.c_2.c(baseModifier),
                            1.0f), a6.f_2.i0(R.dimen.spacing_16, composerImpl), a6.f_2.i0(R.dimen.spacing_16, composerImpl),
                            a6.f_2.i0(R.dimen.spacing_8, composerImpl), 0.0f, 8),
                            R.string.profile_page_impact_co2e_card_header, profilePage.dranoNia,
                            ProfileAction(fragment, 4), composerImpl, 48, 0)
                        val moneyCardBase = a4.h_2.A(androidx.compose.foundation.layout.c_2.c(baseModifier), 1.0f)
                        val endPadding = a6.f_2.i0(R.dimen.spacing_16, composerImpl)
                        val topPadding = a6.f_2.i0(R.dimen.spacing_16, composerImpl)
                        ViewExtensions.MoneySavedCard(androidx.compose.foundation.layout.b_2.r(moneyCardBase, a6.f_2.i0(R.dimen.spacing_8, composerImpl),
                            topPadding, endPadding, 0.0f, 8), R.string.profile_page_impact_money_card_header,
                            profilePage.moneySaved, ProfileAction(fragment, 5), composerImpl, 560, 0)
                        org.bouncycastle.math.ec.a_2.H(composerImpl, false, true, false, false)
                    }
                    composerImpl.u(false)
                    composerImpl.b0(-716098439)
                    val showLoyaltyCard: Boolean
                    // The loyalty banner needs a `mobileUserLoyaltyCard` on the user and an
                    // "isBusinessMode" setting that is false. A missing setting counts as false,
                    // so it shows.
                    if (fragment.viewModel.userRepository.getUser().mobileUserLoyaltyCard != null) {
                        showLoyaltyCard = !SettingsStore.settings.getBoolean("isBusinessMode", false)
                    } else {
                        showLoyaltyCard = false
                    }
                    if (showLoyaltyCard) {
                        val cardModifier = androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.c_2.e(baseModifier))
                        BannerViews.Banner(BannerKind.LOYALTY_CARD, cardModifier, FragmentAction(7, fragment), composerImpl, 54, 0)
                    }
                    composerImpl.u(false)
                    composerImpl.b0(-716097180)
                    // `getUser()` is called again here rather than reusing the earlier result. The
                    // entry shows whenever `userBadgeDetails` is non-null.
                    if (fragment.viewModel.userRepository.getUser().userBadgeDetails != null) {
                        BadgeViews.BadgesEntry(androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.c_2.e(baseModifier)),
                            ProfileAction(fragment, 6), composerImpl, 6, 0)
                    }
                    composerImpl.u(false)
                    val versionModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.b_2.n(baseModifier,
                        a6.f_2.i0(R.dimen.spacing_48, composerImpl)))
                    // The version label is a fixed string literal in this code, with `spacing_48`
                    // padding and the `version` style.
                    p5_2.b("24.1.0 (16815)", versionModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, z1.a0_2.b(AppTypography.version, ColorPalette.versionText, null, k2.l_2(3), 16744446), composerImpl, 0, 0, 65532)
                    org.bouncycastle.math.ec.a_2.H(composerImpl, false, true, false, false)
                }
                return Unit
            }
            13 -> {
                // Kind 13 takes the tab positions list from `p1`. The index comes from
                // `selectedTabIndex` on the `o0.h1_2` target, and an index outside the list
                // throws.
                val tabPositions = p1 as List<*>
                val composer = p2 as o0.i_2
                val tabRowDefaults = pp.a_2.e
                val currentTabPosition = tabPositions[ViewExtensions.selectedTabIndex(target as o0.h1_2)] as i4_2
                // A kind-4 instance is built for the selected position, so switching tabs animates
                // the indicator's offset and width. Its horizontal padding is 30.
                val indicatorModifier = androidx.compose.foundation.layout.b_2.p(ak.b_2.A(baseModifier,
                    androidx.compose.ui.platform.h0_2.u_2, ComposeLambda(4, currentTabPosition)), 30f, 0.0f, 2)
                val cornerRadius = 2f
                // The same radius of 2 is passed to `a_2.i` and `i0.g_2.a`, and `3f` and the
                // primary color go to the tab-row call.
                tabRowDefaults.i(androidx.compose.ui.draw.a_2.i(indicatorModifier, cornerRadius, i0.g_2.a(cornerRadius), 0L, 0L, 28), 3f,
                    ColorPalette.primary, composer, 432, 0)
                return Unit
            }
            else -> return composedModifier(p1 as z0.m_2, p2 as o0.i_2)
        }
    }
}
