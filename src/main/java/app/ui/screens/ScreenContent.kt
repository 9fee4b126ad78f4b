/*
 * Implements a single two-argument function object whose behaviour is chosen by the integer `type`
 * fixed at construction, with `data` as its only captured value. `invoke` sends types 0 to 2
 * through `computeOffset` to get a packed Long, and handles types 3, 4 and 6 directly as a set
 * merge, a fold step and a view wiring step. All other types go to `renderContent`, which treats
 * the two arguments as a composer and an Int of change flags. Its branches share one pattern: read
 * a value with `F`, compare it by identity with the `empty` marker, and build a new holder and
 * pass it to `m0` only when the marker comes back. Each branch casts `data` to the class it
 * expects, so a mismatched `type` and `data` pair fails with ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.screens

import app.compose.util.g7_2
import android.widget.Toast
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.platform.AndroidComposeView
import com.app.tgtg.activities.demographics.questions.DemographicsQuestionsFragment
import com.app.tgtg.activities.demographics.thanks.DemographicsThanksFragment
import com.app.tgtg.activities.seltaria.item.SeltaRiaItemActivity
import com.app.tgtg.activities.helpdesk.ui.answer.AnswerFragment
import com.app.tgtg.activities.helpdesk.ui.question.QuestionFragment
import com.app.tgtg.activities.helpdesk.ui.topic.TopicFragment
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderActivity
import com.app.tgtg.activities.rating.thanks.RatingThanksFragment
import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginActivity
import com.app.tgtg.activities.tabmepage.storelogin.StoreSignupFragmentWeb
import com.app.tgtg.customview.serverselector.ServerSelectorViewModel
import com.app.tgtg.model.remote.DemographicsScreens
import com.app.tgtg.model.remote.Server
import com.app.tgtg.model.remote.invitation.InvitationFromDeeplinkResponse
import com.app.tgtg.model.remote.item.response.BaseItemMnuV2
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import com.app.tgtg.model.remote.item.response.ManufacturerItem
import com.app.tgtg.model.remote.mystore.response.MyStoreOnboardingSettingsResponse
import com.app.tgtg.model.remote.order.Order
import app.ui3.o2_2

// Several two-argument lambda bodies in one class; [type] selects the body, [data] is the captured value.
@Suppress("UNCHECKED_CAST")
class ScreenContent(val type: Int, val data: Any?) :
    kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Reached from `invoke` for every type except 0 to 4 and 6, with the first argument as the
     * composer and the second as `changed`. Each `when` arm casts `data` for its own type, so that
     * arm alone defines what must be captured.
     */
    fun renderContent(composer: o0.i_2, changed: Int) {
        // Both values are read once and shared by every arm. `empty` is only ever compared by
        // identity (`===`), never by equality, to decide whether a holder still has to be created.
        val baseModifier = z0.j_2.c
        val empty = ko.p0_2.e

        // Skip the body when the composer reports nothing changed.
        if ((changed and 0xb) == 2) {
            // Here the composer is cast to `o0.x_2` before any arm runs. When `C()` returns true,
            // `W()` is called and the method returns without reaching the `when`, so no arm runs
            // on that call.
            val composerImpl = composer as o0.x_2
            if (composerImpl.C()) {
                composerImpl.W()
                return
            }
        }

        // Types 0 to 4 and 6 never arrive here, because `invoke` handles them first. Any other
        // value not listed below, including negatives or numbers above 21, falls into the last arm
        // and casts `data` to `dd.g_2`.
        when (type) {

            // Type 5 hands the whole composer to `data.a` with the fixed flag 8 and adds nothing
            // of its own.
            5 -> {
                (data as androidx.compose.ui.platform.a_2).a(composer, 8)
            }

            7 -> {
                val controller = data as DemographicsQuestionsFragment
                val totalScreens = controller.n().c.size
                val composerImpl = composer as o0.x_2
                composerImpl.b0(1157296644)
                // The page-count function is rebuilt when `f(totalScreens)` reports a change or
                // when nothing has been stored yet. For example, growing from 3 to 4 screens
                // yields a new `o2_2(4, 1)`, while an unchanged count reuses the stored one.
                val sizeChanged = composerImpl.f(totalScreens)
                var policy = composerImpl.F()
                if (sizeChanged || policy === empty) {
                    policy = o2_2(totalScreens, 1)
                    composerImpl.m0(policy)
                }
                composerImpl.u(false)
                // The stored policy is cast to `Function0<Int>`, so `o2_2` must implement that
                // interface or this cast throws.
                val pager = f0.m0_2.a(policy as Function0<Int>, composerImpl)
                composerImpl.b0(773894976)
                composerImpl.b0(-492369756)
                // The scope holder is reused when one is already present. Only its `b` field,
                // `owner`, is used below, by `n2.e_2` and `f0.m_2`.
                val rememberedScope = composerImpl.F()
                val scopeHolder = if (rememberedScope === empty) {
                    v.j_2.q(g7_2.r0(qn.l_2.b, composerImpl), composerImpl)
                } else {
                    rememberedScope
                }
                composerImpl.u(false)
                val owner = (scopeHolder as o0.i0_2).b
                composerImpl.u(false)
                // The current screen is the list element at `pager.i()`, so that index must stay
                // between 0 and `totalScreens - 1`. With 4 screens that is 0 to 3, and anything
                // else throws IndexOutOfBoundsException.
                val final = controller.n().c[pager.i()] as DemographicsScreens
                composerImpl.b0(-492369756)
                // Two Boolean holders, `noQ` and `label`, both start false. They are created once
                // and the same instances go to `n2.e_2` and to `a9.m_2`, so both read and write
                // the same flags.
                var noQHolder = composerImpl.F()
                if (noQHolder === empty) {
                    noQHolder = g7_2.h1(false)
                    composerImpl.m0(noQHolder)
                }
                composerImpl.u(false)
                val noQ = noQHolder as o0.i1_2<Boolean>
                composerImpl.b0(-492369756)
                var labelHolder = composerImpl.F()
                if (labelHolder === empty) {
                    labelHolder = g7_2.h1(false)
                    composerImpl.m0(labelHolder)
                }
                composerImpl.u(false)
                val label = labelHolder as o0.i1_2<Boolean>
                // `item` is built from the scope, the pager, both flags and the controller, and is
                // only used as the last capture of `a9.m_2`.
                val item = n2.e_2(owner, pager, noQ, label, controller, 1)
                val result = f0.m_2(pager, owner)

                g7_2.T(
                    (pager.p.value as Number).toInt(),
                    a9.g_2(controller, final, null),
                    composerImpl
                )

                // The outer modifier starts from `baseModifier`, adds `fe.a_2.x` with `jh.f_2.c`,
                // then wraps the result in two `c_2` calls. Reordering the wrappers changes what
                // each one receives.
                val modifier = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.a_2.e(
                            baseModifier,
                            fe.a_2.x,
                            jh.f_2.c
                        )
                    )
                )

                composerImpl.b0(-270267587)
                composerImpl.b0(-3687241)
                var stateHolder = composerImpl.F()
                if (stateHolder === empty) {
                    // `state` and `script` come from no-argument constructors and are created
                    // once. The same two instances are passed to `jf.k_2.K`, to `a9.l_2` (`state`)
                    // and to `a9.m_2` (`script`), so all three consumers work on one pair.
                    stateHolder = p2.v_2()
                    composerImpl.m0(stateHolder)
                }
                composerImpl.u(false)
                val state = stateHolder as p2.v_2
                composerImpl.b0(-3687241)
                var scriptHolder = composerImpl.F()
                if (scriptHolder === empty) {
                    scriptHolder = p2.p_2()
                    composerImpl.m0(scriptHolder)
                }
                composerImpl.u(false)
                val script = scriptHolder as p2.p_2
                composerImpl.b0(-3687241)
                var sizeHolder = composerImpl.F()
                if (sizeHolder === empty) {
                    sizeHolder = g7_2.h1(false)
                    composerImpl.m0(sizeHolder)
                }
                composerImpl.u(false)
                // `K` returns a Pair. Its first element, cast to `r1.k0_2`, becomes the third
                // argument of `a_2.a`, and its second, a `Function0<Unit>`, is captured by
                // `a9.m_2` as `key`.
                val urls = jf.k_2.K(script, sizeHolder as o0.i1_2<Boolean>, state, composerImpl)
                val text = urls.first as r1.k0_2
                val key = urls.second as Function0<Unit>

                // The modifier is wrapped by `x1.k_2.a` with `a9.l_2(state, 0)`. The content
                // lambda from `ak.b_2.y` captures ten values, including the current screen `final`
                // and `totalScreens`.
                androidx.compose.ui.layout.a_2.a(
                    x1.k_2.a(
                        modifier,
                        false,
                        a9.l_2(state, 0)
                    ),
                    ak.b_2.y(
                        composerImpl,
                        -819894182,
                        a9.m_2(
                            script,
                            key,
                            pager,
                            controller,
                            final,
                            result,
                            label,
                            noQ,
                            totalScreens,
                            item
                        )
                    ),
                    text,
                    composerImpl,
                    48,
                    0
                )
                composerImpl.u(false)
            }

            // Type 8 delegates to the static `m` of the thanks fragment, passing the fragment
            // itself and the flag 8.
            8 -> {
                DemographicsThanksFragment.m(
                    data as DemographicsThanksFragment,
                    composer,
                    8
                )
            }

            9 -> {
                val controller = data as SeltaRiaItemActivity
                // Three values are read through `g7_2.n0` from the controller's `F()` fields `q`,
                // `o` and `s`. `scene` is cast to a non-null Boolean, so a null there throws,
                // while `ui` and `output` may be null.
                val scene = g7_2.n0(controller.F().q, composer).value as Boolean
                val ui = g7_2.n0(controller.F().o, composer).value as SeltaRiaItem?
                val output = g7_2.n0(controller.F().s, composer).value as Boolean?
                pf.l0_2.a(
                    null,
                    null,
                    null,
                    ak.b_2.y(
                        composer,
                        1613371607,
                        h9.g_2(
                            output,
                            controller,
                            scene,
                            ui
                        )
                    ),
                    composer,
                    3072,
                    7
                )
            }

            // Types 10 to 12 follow the same shape: each casts `data` to its help-desk fragment
            // and passes that fragment's `H()` result, with flag 8, to a different drawing
            // function.
            10 -> {
                g7_2.G(
                    (data as AnswerFragment).H(),
                    composer,
                    8
                )
            }

            11 -> {
                qj.b_2.o(
                    (data as QuestionFragment).H(),
                    composer,
                    8
                )
            }

            12 -> {
                pi.g_2.j(
                    (data as TopicFragment).H(),
                    composer,
                    8
                )
            }

            // Tags are drawn only when the list is non-null and non-empty. A null or empty list
            // leaves this arm drawing nothing at all.
            13 -> {
                val itemTags = (data as ManufacturerItem).itemTags
                if (itemTags != null && itemTags.isNotEmpty()) {
                    jf.k_2.r(itemTags, composer, 8)
                }
            }

            // Same rule as type 13, but the tags come from `BaseItemMnuV2.tags`.
            14 -> {
                val tags = (data as BaseItemMnuV2).tags
                if (tags != null && tags.isNotEmpty()) {
                    jf.k_2.r(tags, composer, 8)
                }
            }

            15 -> {
                // The modifier is `baseModifier` passed through `c_2.e` and then `c_2.p`, and the
                // second argument wraps `data` in `sa.b_2` with selector 1.
                jf.k_2.b(
                    androidx.compose.foundation.layout.c_2.p(
                        androidx.compose.foundation.layout.c_2.e(
                            baseModifier
                        )
                    ),
                    sa.b_2(
                        data as sa.e_2,
                        1
                    ),
                    composer,
                    6,
                    0
                )
            }

            16 -> {
                val composerImpl = composer as o0.x_2
                // `dismiss` starts true and is created only once, so its value is shared by
                // whichever of the three drawing calls below runs.
                composerImpl.b0(-492369756)
                var dismissHolder = composerImpl.F()
                if (dismissHolder === empty) {
                    dismissHolder = g7_2.h1(true)
                    composerImpl.m0(dismissHolder)
                }
                composerImpl.u(false)
                val dismiss = dismissHolder as o0.i1_2<Boolean>

                // Branches on the enum ordinal. Ordinals 1, 2 and 3 call `E`, `p` and `R` with the
                // same `dismiss` holder. Ordinal 0 and any value above 3 draw nothing, but still
                // make their own `b0`/`u` pair with a distinct key.
                when ((data as cb.n1_2).ordinal) {
                    0 -> {
                        composerImpl.b0(-1927696301)
                        composerImpl.u(false)
                    }

                    1 -> {
                        composerImpl.b0(-1927696235)
                        fd.b_2.E(dismiss, composerImpl, 6)
                        composerImpl.u(false)
                    }

                    2 -> {
                        composerImpl.b0(-1927696134)
                        fd.b_2.p(dismiss, composerImpl, 6)
                        composerImpl.u(false)
                    }

                    3 -> {
                        composerImpl.b0(-1927696044)
                        fd.b_2.R(dismiss, composerImpl, 6)
                        composerImpl.u(false)
                    }

                    else -> {
                        composerImpl.b0(-1927696003)
                        composerImpl.u(false)
                    }
                }
            }

            17 -> {
                // `key` is built with `true` and is used later both as the first argument of
                // `jf.k_2.a` and as a capture of `x.t1_2`.
                val key = a6.f_2.L0(
                    true,
                    composer,
                    2
                )
                val composerImpl = composer as o0.x_2

                // Six holders are created once, with these starting values: `cancel` false,
                // `accept` false, `collectionKind` `db.i_2.NONE`, `loading` true,
                // `activeCollectionKind` null and `show` false. The same instances go to both `H`
                // and `I`, so state set through one is seen by the other.
                composerImpl.b0(-492369756)
                var cancelHolder = composerImpl.F()
                if (cancelHolder === empty) {
                    cancelHolder = g7_2.h1(false)
                    composerImpl.m0(cancelHolder)
                }
                composerImpl.u(false)
                val cancel = cancelHolder as o0.i1_2<Boolean>

                composerImpl.b0(-492369756)
                var acceptHolder = composerImpl.F()
                if (acceptHolder === empty) {
                    acceptHolder = g7_2.h1(false)
                    composerImpl.m0(acceptHolder)
                }
                composerImpl.u(false)
                val accept = acceptHolder as o0.i1_2<Boolean>

                composerImpl.b0(-492369756)
                var collectionKindHolder = composerImpl.F()
                if (collectionKindHolder === empty) {
                    collectionKindHolder = g7_2.h1(db.i_2.NONE)
                    composerImpl.m0(collectionKindHolder)
                }
                composerImpl.u(false)
                val collectionKind = collectionKindHolder as o0.i1_2<Any?>

                composerImpl.b0(-492369756)
                var loadingHolder = composerImpl.F()
                if (loadingHolder === empty) {
                    loadingHolder = g7_2.h1(true)
                    composerImpl.m0(loadingHolder)
                }
                composerImpl.u(false)
                val loading = loadingHolder as o0.i1_2<Boolean>

                composerImpl.b0(-492369756)
                var activeCollectionKindHolder = composerImpl.F()
                if (activeCollectionKindHolder === empty) {
                    activeCollectionKindHolder = g7_2.h1(null)
                    composerImpl.m0(activeCollectionKindHolder)
                }
                composerImpl.u(false)
                val activeCollectionKind = activeCollectionKindHolder as o0.i1_2<Any?>

                composerImpl.b0(-492369756)
                var showHolder = composerImpl.F()
                if (showHolder === empty) {
                    showHolder = g7_2.h1(false)
                    composerImpl.m0(showHolder)
                }
                composerImpl.u(false)
                val show = showHolder as o0.i1_2<Boolean>

                val controller = data as QuaraRioOrderActivity
                val result = g7_2.n0(controller.N().p, composerImpl)
                composerImpl.b0(773894976)
                composerImpl.b0(-492369756)
                val rememberedScope = composerImpl.F()
                val scopeHolder = if (rememberedScope === empty) {
                    v.j_2.q(g7_2.r0(qn.l_2.b, composerImpl), composerImpl)
                } else {
                    rememberedScope
                }
                composerImpl.u(false)
                val scope = (scopeHolder as o0.i0_2).b
                composerImpl.u(false)
                val oauth = g7_2.n0(controller.N().R, composerImpl)
                val document = g7_2.n0(controller.N().n, composerImpl)

                // `H` runs on every pass, even when the order is still null.
                QuaraRioOrderActivity.H(
                    controller,
                    document.value as Order?,
                    cancel,
                    accept,
                    collectionKind,
                    loading,
                    activeCollectionKind,
                    composerImpl,
                    2321848
                )

                // Nothing below runs until either an order or an invitation is present.
                if (document.value as Order? != null || result.value as InvitationFromDeeplinkResponse? != null) {
                    val invitationKey: String? = controller.N().a.b("invitationFromDeeplink")
                    if (invitationKey != null && document.value as Order? == null) {
                        composerImpl.b0(-529485892)
                        controller.F(
                            show,
                            composerImpl,
                            70
                        )
                        // This event is sent on every pass through this arm, not only the first
                        // time.
                        controller.N().h(
                            zd.j_2.SCREEN_COLLECTION_INVITATION_RECEIVED,
                            null
                        )
                        composerImpl.u(false)
                    } else if (document.value as Order? != null) {
                        composerImpl.b0(-529485685)
                        // Reads `document.value` again and checks it for null a second time before
                        // calling `I` with a non-null order.
                        val order = document.value as Order?
                        if (order != null) {
                            QuaraRioOrderActivity.I(
                                controller,
                                order,
                                collectionKind,
                                cancel,
                                accept,
                                loading,
                                activeCollectionKind,
                                composerImpl,
                                2321848
                            )
                        }
                        composerImpl.u(false)
                    } else {
                        composerImpl.b0(-529485242)
                        composerImpl.u(false)
                    }
                    if (show.value as Boolean) {
                        val invitation = result.value as InvitationFromDeeplinkResponse?
                        val info = invitation?.allergensInfo
                        // `info` is null whenever no invitation is present, and `domain` is null
                        // until `N().R` holds a value. Both are passed through as they are.
                        val domain = oauth.value as cb.e_2?
                        jf.k_2.a(
                            key,
                            cb.n_2(
                                controller,
                                collectionKind,
                                6
                            ),
                            cb.l_2(
                                controller,
                                1
                            ),
                            x.t1_2(
                                13, scope, key, show
                            ),
                            info,
                            domain,
                            composerImpl,
                            0
                        )
                        controller.N().h(
                            zd.j_2.SCREEN_NEED_TO_KNOW,
                            null
                        )
                    }
                }
            }

            18 -> {
                // Visibility is the current value of the Boolean holder captured as `data`. The
                // two `v.r0_2` arguments are built from `w.l1_2` with the fixed numbers shown.
                ho.f0_2.e(
                    (data as o0.i1_2<Boolean>).value as Boolean,
                    null,
                    v.r0_2.d(
                        w.l1_2(
                            1000,
                            800,
                            null,
                            4
                        ), 2
                    ),
                    v.r0_2.e(
                        w.l1_2(
                            1500,
                            0,
                            null,
                            4
                        ), 2
                    ),
                    null,
                    db.d_2.f,
                    composer,
                    200064,
                    18
                )
            }

            19 -> {
                // Type 19 delegates to the thanks fragment's static `m`, passing flag 0 rather
                // than the 8 used by type 8.
                RatingThanksFragment.m(
                    data as RatingThanksFragment,
                    composer,
                    0
                )
            }

            20 -> {
                val controller = data as StoreSignupFragmentWeb
                // `menu` may be null, in which case the `b0(-847720259)` and `u(false)` pair still
                // runs, but nothing is drawn between them.
                val menu = g7_2.n0(controller.m().g, composer).value as MyStoreOnboardingSettingsResponse?
                val composerImpl = composer as o0.x_2
                composerImpl.b0(-847720259)
                if (menu != null) {
                    val share = menu.myStoreOnboardingUrl
                    if (share != null) {
                        val active = xb.d_2(7, controller)
                        composerImpl.b0(1157296644)
                        // The URL callback is rebuilt only when `f(share)` reports a new URL or
                        // nothing has been stored yet. For example, a changed onboarding URL
                        // produces a fresh `x.i1_2(share, 10)`.
                        val urlChanged = composerImpl.f(share)
                        var helper = composerImpl.F()
                        if (urlChanged || helper === empty) {
                            helper = x.i1_2(share, 10)
                            composerImpl.m0(helper)
                        }
                        composerImpl.u(false)
                        jh.f_2.b(
                            active,
                            null,
                            helper as Function1<Any?, Unit>,
                            composerImpl,
                            0,
                            2
                        )
                    }
                }
                composerImpl.u(false)
                // Navigation runs whenever `m().i` holds a non-null String, on every pass through
                // this arm. The hosting activity must be a `StoreLoginActivity`, or the cast
                // throws.
                if (g7_2.n0(controller.m().i, composerImpl).value as String? != null) {
                    val msg = controller.activity as StoreLoginActivity
                    val activator = ge.a0_2(msg)
                    // The target is set to `MY_STORE` and the enter and exit animations are set to
                    // rotate in and rotate out, all before `a()` is called.
                    activator.b = ge.z_2.MY_STORE
                    activator.i = com.app.tgtg.R.anim.rotate_in
                    activator.j = com.app.tgtg.R.anim.rotate_out
                    activator.a()
                }
            }

            21 -> {
                // The colour value comes from `nk.d1_2.j` applied to `fe.a_2.a`, the shape is
                // `i0.g_2.a(12)` and the modifier is `c_2.l(baseModifier, 70)`. The content lambda
                // wraps `data` in `ad.n_2` with selector 0.
                val type = nk.d1_2.j(fe.a_2.a, composer, 6, 14)
                val shape = i0.g_2.a(12)
                ak.b_2.a(
                    androidx.compose.foundation.layout.c_2.l(
                        baseModifier,
                        70
                    ),
                    shape,
                    type,
                    null,
                    null,
                    ak.b_2.y(
                        composer,
                        1176078017,
                        ad.n_2(
                            data as k7.n_2, 0
                        )
                    ), composer, 196614, 24
                )
            }

            else -> {
                // Every unlisted type ends here, so `data` must be a `dd.g_2`.
                val controller = data as dd.g_2

                // `monetizer` carries the server list, and `placer` carries the current selection
                // from the view model held in `controller.h`.
                val monetizer = g7_2.m0(dd.g_2.x(controller).g, null, null, composer, 2)

                val placer = g7_2.n0((controller.h.value as ServerSelectorViewModel).d, composer)

                val composerImpl = composer as o0.x_2
                composerImpl.b0(-492369756)
                var builderHolder = composerImpl.F()
                if (builderHolder === empty) {
                    // The `w.k0_2` is constructed with false, and its `b.value` is then set to
                    // true at once. That happens only on first creation; a reused holder keeps
                    // whatever value it has.
                    val transitionState = w.k0_2(false)
                    builderHolder = transitionState
                    transitionState.b.value = true
                    composerImpl.m0(builderHolder)
                }
                composerImpl.u(false)
                val builder = builderHolder as w.k0_2

                // server list column
                val rect = androidx.compose.foundation.layout.c_2.c(baseModifier)

                val top = b0.h_2.g

                composerImpl.b0(-483455358)
                val margin = b0.t_2.a(
                    top,
                    l0.j_2.E,
                    composerImpl
                )

                composerImpl.b0(-1323940314)
                val topMargin = g7_2.J0(composerImpl)
                val localMap = composerImpl.o()

                val baseMatrix = t1.g_2.b

                val rules = androidx.compose.ui.layout.a_2.o(rect)

                if (composerImpl.a !is o0.d_2) {
                    g7_2.V0()
                    throw NullPointerException()
                }
                composerImpl.e0()
                // When `M` is true, `n` is called with `baseMatrix`; otherwise `o0` is called.
                if (composerImpl.M) {
                    composerImpl.n(baseMatrix)
                } else {
                    composerImpl.o0()
                }

                xf.a_2.u0(composerImpl, margin, t1.g_2.f)
                xf.a_2.u0(composerImpl, localMap, t1.g_2.e)
                val keySetter = t1.g_2.i
                // `D` runs only when `M` is true or the value from `F()` differs from `topMargin`.
                if (composerImpl.M || composerImpl.F() != topMargin) {
                    org.bouncycastle.math.ec.a_2.D(topMargin, composerImpl, topMargin, keySetter)
                }
                a4.h_2.s(0, rules, v.j_2.r(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
                val columnScope = b0.v_2.a

                controller.u(composerImpl, 8)

                val servers = monetizer.value as List<*>?
                composerImpl.b0(1664252334)
                // `unit` is null only while the list itself is null. A non-empty list and an empty
                // list both give `Unit`.
                val unit = if (servers == null) {
                    null
                } else {
                    if (servers.isNotEmpty()) {
                        composerImpl.b0(-271706494)
                        // A non-empty list is shown inside `ho.f0_2.b`, using the `builder` state.
                        // The content lambda `o0.v_2(2, ...)` captures the controller, the list
                        // and the selection.
                        ho.f0_2.b(
                            columnScope,
                            builder,
                            androidx.compose.foundation.layout.c_2.d(
                                a4.h_2.z(
                                    baseModifier
                                )
                            ),
                            v.r0_2.d(
                                nk.d1_2.O(
                                    1000,
                                    0,
                                    null,
                                    6
                                ), 2
                            ),
                            null,
                            null,
                            ak.b_2.y(
                                composerImpl,
                                870876877,
                                o0.v_2(
                                    2,
                                    controller,
                                    monetizer,
                                    placer
                                )
                            ), composerImpl, 1575942, 24
                        )
                        composerImpl.u(false)
                    } else {
                        composerImpl.b0(-271705860)
                        // An empty list falls back to the currently selected server, which may be
                        // null. A toast is shown once each time the empty state is entered.
                        controller.w(
                            placer.value as Server?,
                            true,
                            null,
                            composerImpl,
                            4528
                        )

                        composerImpl.b0(-492369756)
                        // After the toast is shown, `true` is stored in the slot, so later passes
                        // find a non-marker value and skip the toast.
                        var toastShown = composerImpl.F()
                        if (toastShown === empty) {
                            Toast.makeText(
                                controller.requireActivity(), "Couldn't load servers",
                                Toast.LENGTH_SHORT
                            ).show()
                            toastShown = true
                            composerImpl.m0(toastShown)
                        }
                        composerImpl.u(false)
                        // The two `u(false)` calls here close the `b0(-271705860)` and
                        // `b0(-492369756)` opened in this empty-list path.
                        composerImpl.u(false)
                    }
                    Unit
                }
                composerImpl.u(false)
                composerImpl.b0(1664252322)
                // Example: a null list gives a null `unit`, so `jf.k_2.q` draws with
                // `HorizontalAlignElement(l0.j_2.F)`. An empty list gives `Unit`, so the toast
                // path runs and `q` is skipped.
                if (unit == null) {
                    jf.k_2.q(
                        HorizontalAlignElement(l0.j_2.F),
                        composerImpl, 0, 0
                    )
                }
                composerImpl.u(false)
                controller.t(composerImpl, 8)
                composerImpl.u(false)
                composerImpl.u(true)
                composerImpl.u(false)
                composerImpl.u(false)
            }
        }
    }

    /**
     * Returns a value only for types 0 to 4 and 6. Every other type returns Unit after drawing
     * through `renderContent`.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (this.type) {
            // For types 0 to 2, the `a` field of the first argument is read as the packed Long.
            // `computeOffset` works on it, and `l2.g_2` wraps the resulting Long.
            0, 1, 2 -> l2.g_2(
                computeOffset(
                    (first as l2.j_2).a,
                    second as l2.k_2
                )
            )

            3 -> {
                // The incoming set is merged into the value held by `helper.b`, which is expected
                // to be null, a Set or a List.
                val set = first as Set<*>
                val helper = data as x0.z_2
                var done: Boolean
                do {
                    val reference = helper.b
                    val current = reference.get()
                    done = true
                    // Examples: a null value becomes the incoming set itself. An existing Set A
                    // with incoming B becomes `nn.y_2.f` over the array [A, B]. An existing List L
                    // becomes `nn.g0_2.I(nn.x_2.b(set), L)`.
                    val mutated: Any? = when (current) {
                        null -> set
                        is Set<*> -> nn.y_2.f(*arrayOf<Set<*>>(current, set))
                        !is List<*> -> {
                            o0.y_2.b("Unexpected notification")
                            throw NullPointerException()
                        }
                        else -> nn.g0_2.I(nn.x_2.b(set) as Iterable<*>, current)
                    }
                    // Retry only when another thread replaced the value in between.
                    while (!reference.compareAndSet(current, mutated)) {
                        // A failed `compareAndSet` while the reference still holds `current`
                        // simply tries again with the same `mutated`. Any other value sets `done`
                        // to false, so the outer loop recomputes the merge from that newer value.
                        if (reference.get() !== current) {
                            done = false
                            break
                        }
                    }
                } while (!done)
                // Only after the merge is stored, and only when `x0.z_2.a(helper)` returns true,
                // is `helper.a` invoked with `x.d_2(9, helper)`.
                if (x0.z_2.a(helper)) {
                    helper.a.invoke(
                        x.d_2(9, helper)
                    )
                }
                Unit
            }

            4 -> {
                // This acts as one fold step. `first` is the accumulated value and `second` is the
                // next element.
                val machine = first as z0.m_2
                var composedTransition: z0.m_2 = second as z0.k_2
                // Only `z0.h_2` elements are expanded. Their `d` factory is called with
                // `z0.j_2.c`, the composer held in `data` and 0, and the result then passes
                // through `ak.b_2.W`. All other elements go to `f` unchanged.
                if (composedTransition is z0.h_2) {
                    val factory = composedTransition.d as Function3<z0.m_2, o0.i_2, Int, z0.m_2>
                    val composer = data as o0.i_2
                    composedTransition = ak.b_2.W(
                        composer,
                        factory.invoke(
                            z0.j_2.c,
                            composer,
                            0
                        )
                    )
                }
                // The value `f` returns is the result of `invoke` for type 4.
                machine.f(composedTransition)
            }

            6 -> {
                val factory = first as f2.t_2
                val protocol = second as f2.v_2
                val view = data as AndroidComposeView
                // This cast only checks that `factory` is an `f2.b_2`; it throws
                // ClassCastException otherwise, and the result is not used.
                factory as f2.b_2
                // `monitor` is built from the captured view and the second argument, and it is
                // passed twice: once directly and once wrapped in `f2.e0_2`.
                val monitor = f2.h0_2(view, protocol)
                f2.a_2(
                    f2.e0_2(monitor), monitor
                )
            }

            else -> {
                // The second argument must be a Number, which is narrowed to the Int `changed`
                // flags.
                renderContent(
                    first as o0.i_2,
                    (second as Number).toInt()
                )
                Unit
            }
        }
    }

    /**
     * Called only from `invoke`, with `type` 0, 1 or 2, so the `else` arm here serves type 2
     * alone.
     */
    fun computeOffset(
        packedSize: Long,
        layoutDirection: l2.k_2
    ): Long {
        return when (this.type) {
            // Type 0 passes 0 as the first argument of `k`, and as the second the value `z0.e_2.a`
            // computes from `l2.j_2.b(packedSize)`.
            0 -> r5.h0_2.k(
                0,
                (data as z0.e_2).a(
                    0,
                    l2.j_2.b(packedSize)
                )
            )
            // Type 1 returns `z0.f_2.a` directly, with 0L, the whole packed size and the layout
            // direction.
            1 -> (data as z0.f_2).a(
                0L,
                packedSize,
                layoutDirection
            )
            else -> r5.h0_2.k(
                (data as z0.d_2).a(
                    0,
                    (packedSize shr 32).toInt(),
                    layoutDirection
                ), 0
            )
        }
    }
}
