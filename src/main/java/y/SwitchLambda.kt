/*
 * Packs many small two-argument callbacks into one class that picks its body from kind, with
 * receiver and state as the captured values. invoke is the only entry point: kinds 0, 1, 3, 4, 5,
 * 11 and 12 are handled there directly, and every other kind is passed as a composer plus an Int
 * to content. Kinds 1 and 5 both go to onAnimationFrame, which checks kind again, so kind 5 lands
 * in that method's else branch. Each branch casts receiver and state to the types it expects, so a
 * value of the wrong type fails with a ClassCastException.
 */
package y

import app.compose.util.g7_2
import androidx.compose.material3.f3_2
import androidx.compose.material3.g3_2
import androidx.compose.material3.y3_2
import androidx.compose.ui.platform.ComposeView
import com.app.tgtg.R
import com.app.tgtg.activities.badges.BadgesFragment
import com.app.tgtg.activities.demographics.DemographicsViewModel
import com.app.tgtg.activities.demographics.questions.DemographicsQuestionsFragment
import com.app.tgtg.activities.main.fragments.discover.DiscoverViewModel
import com.app.tgtg.activities.rating.questions.RatingQuestionsFragment
import com.app.tgtg.model.remote.badge.response.UserBadgeBannerDetail
import com.app.tgtg.model.remote.badge.response.UserBadgeBannerDetailsResponse
import com.app.tgtg.model.remote.order.Order
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.material.appbar.AppBarLayout
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import o0.l3_2

/**
 * Two-argument lambda whose body is chosen by [kind]; [receiver] and [state] are the values it captured.
 */
@Suppress("UNCHECKED_CAST")
class SwitchLambda(val receiver: Any?, val kind: Int, val state: Any?) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Used by kinds 1 and 5. Only kind 1 matches the first branch, so kind 5 and any other kind
     * routed here run the else branch.
     */
    fun onAnimationFrame(value: Float, velocity: Float) {
        when (kind) {
            1 -> {
                // The FloatRef keeps the last stored value between calls, so each call works on
                // the difference from that value rather than on the raw input.
                val previousValue = receiver as Ref.FloatRef
                val oldValue = previousValue.element
                // The new value is the old one plus the delta after it passes through a. For
                // example, element 2 and value 5 give a(3) + 2, and a call with the same value
                // again gives a(0) + the stored value.
                previousValue.element = (state as k1_2).a(value - oldValue) + oldValue
                return
            }
            else -> {
                // The value and the velocity go into the i and j holders of y3_2, and the value is
                // also mirrored into the FloatRef held in state.
                val swipeState = receiver as y3_2
                swipeState.i.value = value
                (state as Ref.FloatRef).element = value
                swipeState.j.value = velocity
                return
            }
        }
    }

    /**
     * The Int comes from invoke's second argument. Each branch starts with the same early-return
     * check before doing any work.
     */
    fun content(composer: o0.i_2, changed: Int) {
        // The sentinel that F() returns for a slot with nothing stored yet. Every remember step
        // below compares against it by identity.
        val empty = ko.p0_2.e
        val emptyModifier = z0.j_2.c
        // Each case skips itself when nothing changed and the composer allows skipping.
        when (kind) {
            // Kind 2 draws one item found by its key. state caches the item's last known index in
            // c, and its key in a.
            2 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as o0.x_2
                    if (skipComposer.C()) {
                        skipComposer.W()
                        return
                    }
                }
                o0.y_2.a
                val itemProvider = receiver as e0.o_2
                val items = itemProvider.b.invoke() as e0.q_2
                val holder = state as e0.n_2
                var index = holder.c
                val itemCount = items.a()
                val key = holder.a
                // The cached index is reused only while it is in range and still holds the same
                // key. For example, with c = 5 and three items, the key is looked up again. If the
                // lookup returns -1, c keeps its old value, and only the local index becomes -1.
                if (index >= itemCount || items.b(index) != key) {
                    index = items.c(key)
                    if (index != -1) {
                        holder.c = index
                    }
                }
                // The item's content is drawn only when the key was found. Otherwise p receives
                // the result of g(false) instead.
                val hasItem = index != -1
                val composerImpl = composer as o0.x_2
                composerImpl.d0(hasItem)
                val groupChanged = composerImpl.g(hasItem)
                if (hasItem) {
                    ho.f0_2.h(items, itemProvider.a, index, holder.a, composer, 0)
                } else {
                    composerImpl.p(groupChanged)
                }
                composerImpl.x()
                // Runs after the item's content, keyed by the item key, with a v.x_2 built from
                // the same holder.
                g7_2.M(key, v.x_2(15, holder), composer)
                return
            }
            // Kind 6 passes the g and h fields of the node's i to nodeContent.Y.
            6 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as o0.x_2
                    if (skipComposer.C()) {
                        skipComposer.W()
                        return
                    }
                }
                o0.y_2.a
                val nodeContent = receiver as zn.d_2
                val node = state as i1.o0_2
                nodeContent.Y(node.i.g, node.i.h, composer, 0)
                return
            }
            7 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as o0.x_2
                    if (skipComposer.C()) {
                        skipComposer.W()
                        return
                    }
                }
                o0.y_2.a
                ak.b_2.d(receiver as i1.j0_2, state as Map<*, *>, composer, 64, 0)
                return
            }
            // Kind 8 draws the captured content only while the Boolean in the receiver's e is
            // true. It uses the same d0/g/p/x sequence as kind 2.
            8 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as o0.x_2
                    if (skipComposer.C()) {
                        skipComposer.W()
                        return
                    }
                }
                o0.y_2.a
                val visible = (receiver as r1.b0_2).e.value as Boolean
                val fn = state as Function2<Any?, Any?, Any?>
                val composerImpl = composer as o0.x_2
                composerImpl.d0(visible)
                val groupChanged = composerImpl.g(visible)
                if (visible) {
                    fn.invoke(composer, 0)
                } else {
                    composerImpl.p(groupChanged)
                }
                composerImpl.x()
                return
            }
            // Kind 9 builds one layout node from measurePolicy, the current local map and the
            // composite key hash, then places the state-driven content inside it.
            9 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as o0.x_2
                    if (skipComposer.C()) {
                        skipComposer.W()
                        return
                    }
                }
                o0.y_2.a
                val baseModifier = x1.k_2.a(emptyModifier, false, z1.t_2.y)
                val popupLayout = receiver as n2.q_2
                val onSizeChanged = n2.g_2(popupLayout, 1)
                // Alpha is 1 only when the receiver reports canCalculatePosition, so the content
                // stays invisible until then while still being laid out.
                val layoutModifier = androidx.compose.ui.draw.a_2.a(
                    baseModifier.f(r1.t0_2(onSizeChanged)),
                    if (popupLayout.canCalculatePosition) 1.0f else 0.0f
                )
                val popupContent = ak.b_2.y(composer, 606497925, n2.c_2(2, state as l3_2<*>))
                val composerImpl = composer as o0.x_2
                composerImpl.b0(1406149896)
                val measurePolicy = x.g1_2.f
                composerImpl.b0(-1323940314)
                val compositeKeyHash = g7_2.J0(composer)
                val localMap = composerImpl.o()
                val nodeFactory = t1.g_2.b
                val skippableContent = androidx.compose.ui.layout.a_2.o(layoutModifier)
                // If the composer's a field is not an o0.d_2, g7_2.V0() is called and a
                // NullPointerException is thrown before any node is made.
                if (composerImpl.a !is o0.d_2) {
                    g7_2.V0()
                    throw NullPointerException()
                }
                composerImpl.e0()
                // When M is set, a new node is created through nodeFactory. Otherwise o0() is
                // called on the composer.
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                xf.a_2.u0(composer, measurePolicy, t1.g_2.f)
                xf.a_2.u0(composer, localMap, t1.g_2.e)
                val setCompositeKeyHash = t1.g_2.i
                // The key hash is written only when M is set or the stored hash differs from the
                // current one. This avoids a write on every pass.
                if (composerImpl.M || composerImpl.F() != compositeKeyHash) {
                    org.bouncycastle.math.ec.a_2.D(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                // The modifier's content runs first and popupContent second. The four u calls that
                // follow close the groups opened before and inside this branch.
                skippableContent.invoke(o0.q2_2(composer), composer, 0)
                composerImpl.b0(2058660585)
                popupContent.invoke(composer, 6)
                composerImpl.u(false)
                composerImpl.u(true)
                composerImpl.u(false)
                composerImpl.u(false)
                return
            }
            // Kind 10 builds the badge screen and keeps three values across passes: the selected
            // badge id, which starts at -1, and two flags, which start false.
            10 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as o0.x_2
                    if (skipComposer.C()) {
                        skipComposer.W()
                        return
                    }
                }
                o0.y_2.a
                val composerImpl = composer as o0.x_2
                composerImpl.b0(-492369756)
                // Each remember step reads F(). Only when it returns the empty sentinel is a new
                // value built and handed to m0, so later passes get the stored object back.
                var selectedBadgeRemembered = composerImpl.F()
                if (selectedBadgeRemembered === empty) {
                    selectedBadgeRemembered = g7_2.f1(-1)
                    composerImpl.m0(selectedBadgeRemembered)
                }
                composerImpl.u(false)
                val selectedBadge = selectedBadgeRemembered as o0.h1_2
                composerImpl.b0(-492369756)
                var primaryRemembered = composerImpl.F()
                if (primaryRemembered === empty) {
                    primaryRemembered = g7_2.h1(false)
                    composerImpl.m0(primaryRemembered)
                }
                composerImpl.u(false)
                val primaryFlag = primaryRemembered as o0.i1_2<*>
                composerImpl.b0(-492369756)
                var secondaryRemembered = composerImpl.F()
                if (secondaryRemembered === empty) {
                    secondaryRemembered = g7_2.h1(false)
                    composerImpl.m0(secondaryRemembered)
                }
                composerImpl.u(false)
                val secondaryFlag = secondaryRemembered as o0.i1_2<*>
                val fragment = receiver as BadgesFragment
                BadgesFragment.c
                // Loading state comes from the view model's m field. The spinner below is drawn
                // after the scaffold call, so it sits after the screen content.
                val isLoading = g7_2.n0(fragment.m().m, composerImpl)
                val scrollBehavior = pm.e_2.t(composerImpl)
                androidx.compose.material3.x2_2.a(
                    androidx.compose.ui.input.nestedscroll.a_2.a(
                        androidx.compose.foundation.layout.c_2.d(emptyModifier),
                        scrollBehavior.e,
                        null
                    ),
                    ak.b_2.y(composerImpl, 396788855, d0.h_2(1, scrollBehavior, primaryFlag, fragment)),
                    null, null, null,
                    0, 0L, 0L, null,
                    ak.b_2.y(
                        composerImpl,
                        62134402,
                        p8.g_2(fragment, state as ComposeView, secondaryFlag, primaryFlag, selectedBadge)
                    ),
                    composerImpl,
                    805306416, 508
                )
                if (isLoading.value as Boolean) {
                    jf.k_2.o(composerImpl, 0)
                }
                // Runs on every pass. When the fragment's view model holds "badgeId", the selected
                // badge is set to it each time. A value that is not a decimal integer makes toInt
                // throw NumberFormatException.
                val badgeId = fragment.m().a.b("badgeId") as String?
                if (badgeId != null) {
                    val parsedId = badgeId.toInt()
                    (selectedBadge as o0.z2_2).g(parsedId)
                }
                return
            }
            // Kind 13 shows the banner only while the A flag of the discover view model is true.
            // The two na.q_2 callbacks use variants 2 and 3 on the same fragment.
            13 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as o0.x_2
                    if (skipComposer.C()) {
                        skipComposer.W()
                        return
                    }
                }
                o0.y_2.a
                val discoverFragment = receiver as na.x_2
                na.x_2.s
                if (g7_2.n0(discoverFragment.w().A, composer).value as Boolean) {
                    val feature = q8.f_2.DISCOVER
                    val viewModel: DiscoverViewModel = discoverFragment.w()
                    val context = (state as ComposeView).context
                    val userBadgeDetails: UserBadgeBannerDetailsResponse? = viewModel.b.m().userBadgeDetails
                    // With no badge details, or a null achievedAt, the literal "*" is passed in
                    // place of a formatted date.
                    var achievedAt: String? = null
                    if (userBadgeDetails != null) {
                        achievedAt = userBadgeDetails.achievedAt
                    }
                    bf.g_2.c(
                        null, feature, if (achievedAt != null) ge.y0_2.e(context, achievedAt) else "*",
                        na.q_2(discoverFragment, 2),
                        na.q_2(discoverFragment, 3), composer, 48, 1
                    )
                }
                return
            }
            // Kind 14 shows the badge card from state only while the view model's C flag is true.
            // Its callback is the na.q_2 variant 4.
            14 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as o0.x_2
                    if (skipComposer.C()) {
                        skipComposer.W()
                        return
                    }
                }
                o0.y_2.a
                val discoverFragment = receiver as na.x_2
                na.x_2.s
                if (g7_2.n0(discoverFragment.w().C, composer).value as Boolean) {
                    qj.b_2.c(null, state as UserBadgeBannerDetail, na.q_2(discoverFragment, 4), composer, 64, 1)
                }
                return
            }
            // Kind 17 lays out the rating questions as pages, one per entry in the view model's j
            // list.
            17 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as o0.x_2
                    if (skipComposer.C()) {
                        skipComposer.W()
                        return
                    }
                }
                o0.y_2.a
                val fragment = receiver as RatingQuestionsFragment
                RatingQuestionsFragment.c
                // This is only the list size. Changing the list without changing its length does
                // not rebuild the page-count value below.
                val questionCount = (g7_2.n0(fragment.n().j, composer).value as List<*>).size
                val composerImpl = composer as o0.x_2
                composerImpl.b0(1157296644)
                // The page-count value is keyed on questionCount, so it is rebuilt whenever f
                // reports a new count, and on the first pass.
                val countChanged = composerImpl.f(questionCount)
                var pageCountRemembered = composerImpl.F()
                if (countChanged || pageCountRemembered === empty) {
                    pageCountRemembered = x.o2_2(questionCount, 2)
                    composerImpl.m0(pageCountRemembered)
                }
                composerImpl.u(false)
                val pagerState = f0.m0_2.a(pageCountRemembered as Function0<Int>, composerImpl)
                composerImpl.b0(773894976)
                composerImpl.b0(-492369756)
                val scopeRemembered = composerImpl.F()
                // The scope is built from qn.l_2.b only when F() returns the empty sentinel.
                // Otherwise the stored holder is used, and its b field is taken as the coroutine
                // scope.
                val scopeHolder = if (scopeRemembered === empty)
                    v.j_2.q(g7_2.r0(qn.l_2.b, composerImpl), composerImpl) else scopeRemembered
                composerImpl.u(false)
                val coroutineScope = (scopeHolder as o0.i0_2).b
                composerImpl.u(false)
                composerImpl.b0(-492369756)
                var primaryRemembered = composerImpl.F()
                if (primaryRemembered === empty) {
                    primaryRemembered = g7_2.h1(false)
                    composerImpl.m0(primaryRemembered)
                }
                composerImpl.u(false)
                val primaryFlag = primaryRemembered as o0.i1_2<*>
                composerImpl.b0(-492369756)
                var secondaryRemembered = composerImpl.F()
                if (secondaryRemembered === empty) {
                    secondaryRemembered = g7_2.h1(false)
                    composerImpl.m0(secondaryRemembered)
                }
                composerImpl.u(false)
                val secondaryFlag = secondaryRemembered as o0.i1_2<*>
                composerImpl.b0(-492369756)
                var focusRequesterRemembered = composerImpl.F()
                if (focusRequesterRemembered === empty) {
                    focusRequesterRemembered = c1.l_2()
                    composerImpl.m0(focusRequesterRemembered)
                }
                composerImpl.u(false)
                val focusRequester = focusRequesterRemembered as c1.l_2
                val focusManager = composerImpl.l(androidx.compose.ui.platform.f1_2.f) as c1.e_2
                composerImpl.b0(-664428688)
                composerImpl.b0(-1466917860)
                b0.s1_2.u
                val windowInsets = com.google.android.gms.internal.measurement.m0_2.v(composerImpl)
                composerImpl.u(false)
                val density = composerImpl.l(androidx.compose.ui.platform.f1_2.e) as l2.b_2
                // True while the c inset, measured with the current density, is larger than 0. p1
                // is given that Boolean.
                val imeVisible = g7_2.p1(windowInsets.c.b(density) > 0, composerImpl)
                composerImpl.u(false)
                // Moving forward gets both flags, so the later steps can read or set them. Moving
                // back gets only focus, scope, fragment and pager, as o0.r_2 variant 5.
                val onNext = pb.r_2(focusManager, coroutineScope, fragment, pagerState, primaryFlag, secondaryFlag)
                val onPrevious = o0.r_2(focusManager, coroutineScope, fragment, pagerState, 5)
                val order = state as Order
                // The first effect is keyed on the Order, and the second on the pager's current
                // page from p. Each one runs again when its key changes.
                g7_2.T(order, pb.m_2(fragment, pagerState, null), composerImpl)
                g7_2.T(
                    (pagerState.p.value as Number).toInt(),
                    pb.n_2(fragment, pagerState, focusRequester, null),
                    composerImpl
                )
                val screenModifier = androidx.compose.foundation.layout.b_2.j(
                    androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.c_2.e(
                            androidx.compose.foundation.a_2.e(emptyModifier, fe.a_2.x, jh.f_2.c)
                        )
                    )
                )
                composerImpl.b0(-270267587)
                composerImpl.b0(-3687241)
                // The measurer, the layout scope and the false flag are each remembered once.
                // jf.k_2.K combines them into the measure policy and a callback, both of which are
                // handed to the content.
                var measurerRemembered = composerImpl.F()
                if (measurerRemembered === empty) {
                    measurerRemembered = p2.v_2()
                    composerImpl.m0(measurerRemembered)
                }
                composerImpl.u(false)
                val measurer = measurerRemembered as p2.v_2
                composerImpl.b0(-3687241)
                var layoutScopeRemembered = composerImpl.F()
                if (layoutScopeRemembered === empty) {
                    layoutScopeRemembered = p2.p_2()
                    composerImpl.m0(layoutScopeRemembered)
                }
                composerImpl.u(false)
                val layoutScope = layoutScopeRemembered as p2.p_2
                composerImpl.b0(-3687241)
                var remeasureRemembered = composerImpl.F()
                if (remeasureRemembered === empty) {
                    remeasureRemembered = g7_2.h1(false)
                    composerImpl.m0(remeasureRemembered)
                }
                composerImpl.u(false)
                val measurePolicyPair = jf.k_2.K(layoutScope, remeasureRemembered as o0.i1_2<Boolean>, measurer, composerImpl)
                val measurePolicy = measurePolicyPair.first as r1.k0_2
                val onHelpersChanged = measurePolicyPair.second as Function0<*>
                // x1.k_2.a gets a9.l_2 variant 1 over the same measurer. The content lambda gets
                // every piece of state built above, including questionCount and imeVisible.
                androidx.compose.ui.layout.a_2.a(
                    x1.k_2.a(screenModifier, false, a9.l_2(measurer, 1)),
                    ak.b_2.y(
                        composerImpl, -819894182,
                        pb.o_2(
                            layoutScope, onHelpersChanged, order, fragment, pagerState, onPrevious, secondaryFlag,
                            questionCount, onNext, imeVisible, primaryFlag, focusRequester
                        )
                    ),
                    measurePolicy, composerImpl, 48,
                    0
                )
                composerImpl.u(false)
                o0.y_2.a
                return
            }
            else -> {
                // This branch serves any content kind not listed above. receiver must be an Order
                // here.
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as o0.x_2
                    if (skipComposer.C()) {
                        skipComposer.W()
                        return
                    }
                }
                o0.y_2.a
                val order = receiver as Order
                val composerImpl = composer as o0.x_2
                composerImpl.b0(-492369756)
                var ratingRemembered = composerImpl.F()
                // The rating is seeded from overallRating only when nothing is stored yet, with 0
                // used when that value is null. A later change to the Order does not reset it.
                if (ratingRemembered === empty) {
                    val overallRating = order.overallRating
                    ratingRemembered = g7_2.h1(overallRating ?: 0)
                    composerImpl.m0(ratingRemembered)
                }
                composerImpl.u(false)
                val rating: l3_2<*> = ratingRemembered as o0.i1_2<*>
                // The rating is passed as an Int, along with a callback built from the order, the
                // stored rating and state.
                jf.k_2.l(
                    null, (rating.value as Number).toInt(), 0L, 0L,
                    v.l_2(28, order, rating, state as wb.c0_2), composerImpl, 0, 13
                )
                return
            }
        }
    }

    /**
     * Kind 3 returns the r1.l0_2 produced by state. Every other kind returns Unit.
     */
    override operator fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        // Kind 0 passes the change to ak.b_2.r, calls a on it, and stores the a field of the
        // second argument in the LongRef.
        0 -> {
            val change = first as o1.u
            val dragAmount = (second as d1.c_2).a
            ak.b_2.r(receiver as p1.d_2, change)
            change.a()
            (state as Ref.LongRef).element = dragAmount
            Unit
        }
        1 -> {
            onAnimationFrame((first as Number).toFloat(), (second as Number).toFloat())
            Unit
        }
        // state is called with a scope built from receiver and the measure scope. The constraints
        // are rewrapped in a new l2.a_2.
        3 -> {
            val measureScope = first as r1.h1_2
            val constraints = (second as l2.a_2).a
            val scope = e0.u(receiver as e0.o_2, measureScope)
            (state as Function2<Any?, Any?, Any?>).invoke(scope, l2.a_2(constraints)) as r1.l0_2
        }
        // Hands the target and the velocity to pm.e_2.M on the receiver, inside an n1_2 that also
        // carries state.
        4 -> {
            val target = first as g3_2
            val velocity = (second as Number).toFloat()
            pm.e_2.M(
                receiver as ho.c0_2, null, null,
                androidx.compose.material3.n1_2(state as f3_2, target, velocity, null), 3
            )
            Unit
        }
        5 -> {
            onAnimationFrame((first as Number).toFloat(), (second as Number).toFloat())
            Unit
        }
        // Passes the question id and the answer to y8.e_2 through pm.e_2.M on the view model. The
        // state callback runs right after M returns.
        11 -> {
            val questionId = first as String
            val answer = second as String
            val fragment = receiver as DemographicsQuestionsFragment
            DemographicsQuestionsFragment.c
            val viewModel: DemographicsViewModel = fragment.n()
            pm.e_2.M(r5.h0_2.o0(viewModel), null, null, y8.e_2(viewModel, questionId, answer, null), 3)
            (state as Function0<*>).invoke()
            Unit
        }
        12 -> {
            val listener = first as na.a_2
            val finished = second as Boolean
            // Nothing happens while finished is false. Once it is true, the receiver callback runs
            // first, and then the listener is removed from the i list, if that list is not null.
            if (finished) {
                (receiver as Function0<*>).invoke()
                val listeners = (state as AppBarLayout).i
                if (listeners != null) {
                    listeners.remove(listener)
                }
            }
            Unit
        }
        else -> {
            // The second argument must be a Number. Its Int value is passed as the flags that
            // content's early-return check reads.
            content(first as o0.i_2, (second as Number).toInt())
            Unit
        }
    }
}
