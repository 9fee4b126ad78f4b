/*
 * A three-argument function object whose variant picks one of several composable bodies, using up
 * to four captured values whose types depend on that variant. invoke sends variants 1 and 2 to
 * their own branches and every other variant to animatedVisibilityContent, which branches again on
 * variant 0 versus anything else. The two constructors differ only in whether the content argument
 * lands in the third or the fourth slot. Most branches take objects from composer.F(), and build
 * and pass a new one to m0 when F() returns the ko.p0_2.e sentinel or when f() returns true for an
 * input.
 */
package app.animation2

import app.compose.util.g7_2
import com.app.tgtg.activities.badges.BadgesViewModel
import com.app.tgtg.model.remote.badge.Badge
import com.app.tgtg.model.remote.badge.response.UserBadgesResponse
import o0.x2_2
import app.ui3.s1_2

class m_2 : kotlin.jvm.internal.q_2, zn.c_2 {
    /**
     * Read by invoke and animatedVisibilityContent to choose a branch; fixed at construction.
     */
    @JvmField
    val variant: Int

    /**
     * Its expected type varies by branch: a z_2 in variant 0, an o0.g1_2 state in the other
     * animatedVisibilityContent branch, a nullable e0.a0_2 in variant 1 and a UserBadgesResponse
     * in variant 2. A wrong type fails only at the cast.
     */
    @JvmField
    val firstCapture: Any?

    @JvmField
    val secondCapture: Any?

    @JvmField
    val thirdCapture: Any?

    @JvmField
    val fourthCapture: Any?

    @JvmField
    val changedFlags: Int

    /**
     * Places content in fourthCapture, as expected by variant 0's zn.d_2 cast.
     */
    constructor(
        firstCapture: Any?,
        secondCapture: Any?,
        thirdCapture: Any?,
        content: mn.e_2,
        changedFlags: Int,
        variant: Int,
    ) : super(3) {
        this.variant = variant
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
        this.fourthCapture = content
        this.changedFlags = changedFlags
    }

    /**
     * Places content in thirdCapture and the extra value in fourthCapture, as expected by variant
     * 2 and the non-zero animatedVisibilityContent branch.
     */
    constructor(
        firstCapture: Any?,
        secondCapture: Any?,
        content: mn.e_2,
        changedFlags: Int,
        fourthCapture: Any?,
        variant: Int,
    ) : super(3) {
        this.variant = variant
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.thirdCapture = content
        this.changedFlags = changedFlags
        this.fourthCapture = fourthCapture
    }

    fun animatedVisibilityContent(scope: i0_2, composer: o0.i_2, changed: Int) {
        val empty = ko.p0_2.e
        val flags = changedFlags
        when (variant) {
            0 -> {
                // When the 0xe bits of changed are all zero, 4 or 2 is ORed in depending on
                // composer.f(scope); otherwise changed is kept as is.
                val changedState = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as o0.x_2).f(scope)) 4 else 2)
                } else {
                    changed
                }
                // For example, changed 16 with f(scope) false becomes 18, which matches the mask;
                // if C() then returns true, W() runs and the body returns early. With f(scope)
                // true it becomes 20, masks to 16, and the body runs.
                if ((changedState and 0x5b) == 18) {
                    val skipComposer = composer as o0.x_2
                    if (skipComposer.C()) {
                        skipComposer.W()
                        return
                    }
                }
                o0.y_2.a
                val stateList = thirdCapture as x0.t_2
                val contentScope = firstCapture as z_2
                // g7_2.M runs with an l_2 over the state list, second capture and content scope
                // before the mapping below is recorded.
                g7_2.M(scope, l_2(0, stateList, secondCapture, contentScope), composer)
                // Stores scope's a value under secondCapture in contentScope.d. The cast requires
                // scope to be a j0_2 at run time, or a ClassCastException is thrown.
                contentScope.d.put(secondCapture, (scope as j0_2).a)
                val composerImpl = composer as o0.x_2
                composerImpl.b0(-492369756)
                var scopeHolder = composerImpl.F()
                // Only the sentinel check guards creation here, so no comparison against the
                // current scope decides whether a new t_2 is built.
                if (scopeHolder === empty) {
                    scopeHolder = t_2(scope)
                    composerImpl.m0(scopeHolder)
                }
                composerImpl.u(false)
                (fourthCapture as zn.d_2).Y(scopeHolder as t_2, secondCapture, composer, (flags shr 9) and 0x380)
                return
            }
            else -> {
                o0.y_2.a
                val fillModifier: z0.m_2 = androidx.compose.foundation.layout.c_2.e(z0.j_2.c)
                val horizontalPadding = 24f
                // The two 24f values go into the first and third padding slots, with 0 in the
                // other two; 10 is passed to b_2.r as given.
                val paddedModifier: z0.m_2 = androidx.compose.foundation.layout.b_2.r(
                    fillModifier, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10,
                )
                val firstState = firstCapture as o0.g1_2
                val secondState = secondCapture as o0.g1_2
                val composerImpl = composer as o0.x_2
                composerImpl.b0(511388516)
                // Boolean or does not short-circuit, so f() is called for both states on every
                // pass. onPlaced is rebuilt if either call returns true.
                val changedAny = composerImpl.f(firstState) or composerImpl.f(secondState)
                var onPlaced = composerImpl.F()
                if (changedAny || onPlaced === empty) {
                    onPlaced = y4.a_2(firstState, 25, secondState)
                    composerImpl.m0(onPlaced)
                }
                composerImpl.u(false)
                val placedModifier: z0.m_2 =
                    androidx.compose.ui.layout.a_2.p(paddedModifier, onPlaced as Function1<*, *>)
                val colors: androidx.compose.material3.a0_2 = nk.d1_2.j(fe.a_2.x, composerImpl, 6, 14)
                val elevation: androidx.compose.material3.b0_2 = nk.d1_2.k(5, composerImpl, 62)
                val density = thirdCapture as l2.b_2
                // Uses 75% of firstState.e(), so e() = 40 gives 30.0f; firstState must also be an
                // x2_2 at run time.
                val cornerSize = ((firstState as x2_2).e() * 0.75).toFloat()
                val smallSizeRef = kotlin.jvm.internal.e0_2()
                val largeSizeRef = kotlin.jvm.internal.e0_2()
                val mediumSizeRef = kotlin.jvm.internal.e0_2()
                // The holders receive density.s of 12, 32 and 16 before they reach db.h_2, in the
                // order medium (16), small (12), corner size, large (32).
                smallSizeRef.b = density.s(12)
                largeSizeRef.b = density.s(32)
                mediumSizeRef.b = density.s(16)
                // fourthCapture must be a Function0 here. It and changedFlags go into q8.p_2,
                // which ak.b_2.y wraps before the call.
                ak.b_2.a(
                    placedModifier,
                    i0.d_2(db.h_2(mediumSizeRef, smallSizeRef, cornerSize, largeSizeRef)),
                    colors,
                    elevation,
                    null,
                    ak.b_2.y(composerImpl, -673719580, q8.p_2(flags, 2, fourthCapture as Function0<*>)),
                    composerImpl,
                    196608,
                    16,
                )
                return
            }
        }
    }

    /**
     * third is unboxed through Number, so a non-Number third throws ClassCastException; every
     * branch returns Unit.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val empty = ko.p0_2.e
        when (variant) {
            0 -> {
                animatedVisibilityContent(first as i0_2, second as o0.i_2, (third as Number).toInt())
                return Unit
            }
            1 -> {
                val stateHolder = first as w0.e_2
                val composer = second as o0.i_2
                (third as Number).toInt()
                o0.y_2.a
                val itemProviderState = fourthCapture as l3_2
                val composerImpl = composer as o0.x_2
                composerImpl.b0(-492369756)
                var factory = composerImpl.F()
                // The factory and then the state are created only when F() returns the sentinel;
                // no input is compared for them, unlike measure below.
                if (factory === empty) {
                    factory = e0.o_2(stateHolder, s1_2(5, itemProviderState))
                    composerImpl.m0(factory)
                }
                composerImpl.u(false)
                val itemContentFactory = factory as e0.o_2
                composerImpl.b0(-492369756)
                var state = composerImpl.F()
                if (state === empty) {
                    // The state wraps an e0.r_2 built over the factory, so both later calls
                    // receive objects linked to the same factory.
                    state = r1.g1_2(e0.r_2(itemContentFactory))
                    composerImpl.m0(state)
                }
                composerImpl.u(false)
                val subcomposeState = state as r1.g1_2
                val prefetchState = firstCapture as e0.a0_2?
                composerImpl.b0(-1523808190)
                val flags = changedFlags
                // Prefetch runs only when firstCapture is non-null. (flags shr 6) and 0xe takes
                // bits 7–9 of changedFlags into bits 1–3, then 0x40 and 0x200 are set; for example
                // 0x80 gives 0x242.
                if (prefetchState != null) {
                    ho.f0_2.f(
                        prefetchState,
                        itemContentFactory,
                        subcomposeState,
                        composer,
                        ((flags shr 6) and 0xe) or 0x40 or 0x200,
                    )
                }
                composerImpl.u(false)
                val modifier = secondCapture as z0.m_2
                val measurePolicy = thirdCapture as Function2<*, *, *>
                composerImpl.b0(511388516)
                // Non-short-circuit or again: both f() calls always run, and either one returning
                // true rebuilds measure.
                val changedAny = composerImpl.f(itemContentFactory) or composerImpl.f(measurePolicy)
                var measure = composerImpl.F()
                if (changedAny || measure === empty) {
                    measure = y.d0_2(itemContentFactory, 3, measurePolicy)
                    composerImpl.m0(measure)
                }
                composerImpl.u(false)
                // flags and 0x70 keeps bits 4–6 of changedFlags, then 8 is set; for example 0x30
                // gives 0x38.
                androidx.compose.ui.layout.a_2.d(
                    subcomposeState,
                    modifier,
                    measure as Function2<*, *, *>,
                    composer,
                    (flags and 0x70) or 8,
                    0,
                )
                return Unit
            }
            2 -> {
                first as d0.p_2
                val composer = second as o0.i_2
                val changed = (third as Number).toInt()
                // With && short-circuiting, C() is called only when the mask matches. For example,
                // changed 16 masks to 16 and can skip, while 17 masks to 17 and always runs the
                // body.
                if ((changed and 0x51) == 16 && (composer as o0.x_2).C()) {
                    (composer as o0.x_2).W()
                } else {
                    o0.y_2.a
                    val latestBadge: Badge? = (firstCapture as UserBadgesResponse).latestBadge
                    val composerImpl = composer as o0.x_2
                    composerImpl.b0(-164157436)
                    val shown: Unit?
                    if (latestBadge == null) {
                        shown = null
                    } else {
                        val model = secondCapture as BadgesViewModel
                        val onBadgeClick = thirdCapture as Function1<*, *>
                        composerImpl.b0(1157296644)
                        val changedClick = composerImpl.f(onBadgeClick)
                        var clickHandler = composerImpl.F()
                        if (changedClick || clickHandler === empty) {
                            clickHandler = p0_2(10, onBadgeClick)
                            composerImpl.m0(clickHandler)
                        }
                        composerImpl.u(false)
                        // The badge is shown with the model and the click handler taken from the
                        // composer; setting shown to Unit marks that this path ran.
                        g7_2.I(null, latestBadge, model, clickHandler as Function1<*, *>, composerImpl, 512, 1)
                        shown = Unit
                    }
                    composerImpl.u(false)
                    // Runs only when no badge was shown, after the badge group is closed. It takes
                    // or builds a j0.k_2 around onEmpty and passes it to bf.g_2.d.
                    if (shown == null) {
                        val onEmpty = fourthCapture as Function0<*>
                        composerImpl.b0(1157296644)
                        val changedEmpty = composerImpl.f(onEmpty)
                        var emptyHandler = composerImpl.F()
                        if (changedEmpty || emptyHandler === empty) {
                            emptyHandler = j0.k_2(13, onEmpty)
                            composerImpl.m0(emptyHandler)
                        }
                        composerImpl.u(false)
                        bf.g_2.d(null, emptyHandler as Function0<*>, composerImpl, 0, 1)
                    }
                }
                return Unit
            }
            else -> {
                // Every variant other than 0, 1 and 2 ends here, and animatedVisibilityContent
                // then takes its non-zero branch.
                animatedVisibilityContent(first as i0_2, second as o0.i_2, (third as Number).toInt())
                return Unit
            }
        }
    }
}
