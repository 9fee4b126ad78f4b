/*
 * Implements a three-argument lambda whose behaviour, and whose reading of its four untyped
 * fields, is chosen by switchIndex. Index 0 returns a modifier. It gains a drawing layer built
 * from cursorAlpha only when the field state, the selection value and the brush all allow it.
 * Index 1 resolves a movable-content reference from config or from its parent and then works on
 * slots. Any other index emits the badge details sheet from a UserBadgeDetailsResponse. Objects
 * kept between calls are read with F, compared by identity with the `empty` marker, and only on a
 * match built anew and stored with m0.
 */
package app.actions

import app.compose.util.g7_2
import androidx.compose.material3.n2_2
import androidx.compose.material3.p5_2
import com.app.tgtg.R
import com.app.tgtg.model.remote.badge.BadgeButton
import com.app.tgtg.model.remote.badge.BadgeCTA
import com.app.tgtg.model.remote.badge.BadgeProgress
import com.app.tgtg.model.remote.badge.response.UserBadgeDetailsResponse
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import o0.q2_2
import o0.v2_2
import o0.x2_2

/**
 * The four untyped fields change meaning per branch. In branch 0, config is an e1.n_2 brush, data
 * a j0.d2_2, onClick an f2.d0_2 and onAction an f2.q_2. In the sheet branch, config is the sheet
 * modifier, data the response, and onClick and onAction are Function1 callbacks for the button and
 * the bucket. A value of the wrong type fails its cast with ClassCastException.
 */
class BadgeDetailsLambda(
    @JvmField val config: Any?,
    @JvmField val data: Any?,
    @JvmField val onClick: Any?,
    @JvmField val onAction: Any?,
    @JvmField val switchIndex: Int
) : Lambda<Any?>(3), zn.c_2 {

    /**
     * modifier starts as z0.j_2.c and is what branch 0 returns when its conditions fail. In the
     * sheet branch it is the base of every child modifier except the outer container and the
     * bucket column, which start from config instead.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        var modifier: z0.m_2 = z0.j_2.c
        val empty: gj.e_2 = ko.p0_2.e
        when (switchIndex) {
            0 -> {
                val receiver = p1 as z0.m_2
                val composer = p2 as o0.i_2
                (p3 as Number).toInt()
                val composerImpl = composer as o0.x_2
                composerImpl.b0(1634330012)
                composerImpl.b0(-492369756)
                var cached = composerImpl.F()
                // Only when F returns the empty marker is a new object built from 1.0f and handed
                // to m0; any other result is reused as cursorAlpha.
                if (cached === empty) {
                    cached = nk.d1_2.a(1.0f)
                    composerImpl.m0(cached)
                }
                // Closes the inner bracket opened just before F; the outer b0 opened first is
                // closed by the u(false) before the return, so the single exit keeps both
                // balanced.
                composerImpl.u(false)
                val cursorAlpha = cached as w.d_2
                val brush = config as e1.n_2
                // false only when brush is an e1.q0_2 whose a equals e1.r_2.g; any other brush
                // class, or an e1.q0_2 with a different a, gives true.
                val brushSpecified = !(brush is e1.q0_2 && brush.a == e1.r_2.g)
                val fieldState = data as j0.d2_2
                // All three checks must pass, fieldState.b(), z1.z_2.b(value.b) and
                // brushSpecified, or the unchanged z0.j_2.c is returned rather than the receiver.
                if (fieldState.b()) {
                    val value = onClick as f2.d0_2
                    if (z1.z_2.b(value.b) && brushSpecified) {
                        val selection = z1.z_2(value.b)
                        // blinkEffect and the drawing layer below are built from the same
                        // cursorAlpha object, so both read one value.
                        val blinkEffect = j0.l1_2(cursorAlpha, null)
                        g7_2.S(value.a, selection, blinkEffect, composerImpl)
                        modifier = androidx.compose.ui.draw.a_2.f(
                            receiver,
                            j0.m1_2(cursorAlpha, onAction as f2.q_2, value, fieldState, brush, 0)
                        )
                    }
                }
                composerImpl.u(false)
                return modifier
            }
            1 -> {
                // p3 is cast to o0.c0_2 and only passed, with the parameter-name strings, to
                // c1.d_2.D next to applier and slots.
                val applier = p1 as o0.d_2
                val slots = p2 as v2_2
                c1.d_2.D(applier, "<anonymous parameter 0>", slots, "slots", p3 as o0.c0_2, "<anonymous parameter 2>")
                var reference = config as o0.f1_2?
                if (reference == null) {
                    val parent = (data as o0.x_2).b
                    a4.h_2.w(onClick)
                    reference = parent.h()
                    // Neither source gave a reference, so the message goes to y_2.b and a
                    // NullPointerException ends the call.
                    if (reference == null) {
                        o0.y_2.b("Could not resolve state for movable content")
                        throw NullPointerException()
                    }
                }
                // The slot table argument is null here, so this branch always fails.
                Intrinsics.checkNotNullParameter(null, "table")
                o0.y_2.e(slots.m <= 0 && slots.o(slots.r + 1) == 1)
                slots.a(1)
                slots.J()
                slots.e()
                throw NullPointerException()
            }
            else -> {
                // Badge details sheet: image, name, date, progress, description, button and bucket.
                val columnScope = p1 as b0.u
                val composer = p2 as o0.i_2
                val changed = (p3 as Number).toInt()
                // When the masked flag bits equal 16 and C() is true, only W is called and nothing
                // is emitted; every other combination builds the whole sheet.
                if ((changed and 0x51) == 16 && (composer as o0.x_2).C()) {
                    (composer as o0.x_2).W()
                } else {
                    val sheetModifier = config as z0.m_2
                    // The outer container starts from sheetModifier through c_2.e and c_2.p. b_2.r
                    // then gets R.dimen.bottom_nav_view_height as its only non-zero size, and
                    // a_2.o adds a_2.m(composer).
                    val containerModifier = androidx.compose.foundation.a_2.o(
                        androidx.compose.foundation.layout.b_2.r(
                            androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.c_2.e(sheetModifier)),
                            0.0f, 0.0f, 0.0f, a6.f_2.i0(R.dimen.bottom_nav_view_height, composer), 7
                        ),
                        androidx.compose.foundation.a_2.m(composer)
                    )
                    val response = data as UserBadgeDetailsResponse
                    val onButtonClick = onClick as Function1<*, *>
                    val onBucketClick = onAction as Function1<*, *>
                    val composerImpl = composer as o0.x_2
                    composerImpl.b0(-483455358)
                    // topArrangement, startAlignment and the other locals set here are reused by
                    // later containers. The bucket column repeats startAlignment, while the inner
                    // content column uses centerAlignment.
                    val topArrangement = b0.h_2.c
                    val startAlignment = l0.j_2.E
                    val containerPolicy = b0.t_2.a(topArrangement, startAlignment, composer)
                    composerImpl.b0(-1323940314)
                    val containerKeyHash = g7_2.J0(composer)
                    val containerLocals = composerImpl.o()
                    val nodeFactory = t1.g_2.b
                    val containerContent = androidx.compose.ui.layout.a_2.o(containerModifier)
                    // Computed once and checked before each of the four containers; if
                    // composerImpl.a is not an o0.d_2, V0 runs and a NullPointerException follows
                    // before any node is created.
                    val hasApplier = composerImpl.a is o0.d_2
                    if (!hasApplier) {
                        g7_2.V0()
                        throw NullPointerException()
                    }
                    // Each container creates its node through n(nodeFactory) while M is true and
                    // calls o0() otherwise, with the same nodeFactory every time.
                    composerImpl.e0()
                    if (composerImpl.M) {
                        composerImpl.n(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    // The same three setter references, for policy, locals and key hash, are
                    // applied to every container in the same order.
                    val setMeasurePolicy = t1.g_2.f
                    xf.a_2.u0(composer, containerPolicy, setMeasurePolicy)
                    val setLocals = t1.g_2.e
                    xf.a_2.u0(composer, containerLocals, setLocals)
                    val setKeyHash = t1.g_2.i
                    // D is called only while M is true or when F differs from the current key
                    // hash, so a matching stored hash skips it.
                    if (composerImpl.M || composerImpl.F() != containerKeyHash) {
                        org.bouncycastle.math.ec.a_2.D(containerKeyHash, composerImpl, containerKeyHash, setKeyHash)
                    }
                    containerContent.invoke(q2_2(composer), composer, 0)
                    composerImpl.b0(2058660585)
                    val centerAlignment = l0.j_2.F
                    // Starts from the plain modifier, not sheetModifier; spacing_32 fills the
                    // first and third size arguments and the others are 0.
                    val contentModifier = androidx.compose.foundation.layout.b_2.r(
                        androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.c_2.e(modifier)),
                        a6.f_2.i0(R.dimen.spacing_32, composer), 0.0f, a6.f_2.i0(R.dimen.spacing_32, composer), 0.0f, 10
                    )
                    composerImpl.b0(-483455358)
                    val contentPolicy = b0.t_2.a(topArrangement, centerAlignment, composer)
                    composerImpl.b0(-1323940314)
                    val contentKeyHash = g7_2.J0(composer)
                    val contentLocals = composerImpl.o()
                    val contentContent = androidx.compose.ui.layout.a_2.o(contentModifier)
                    if (!hasApplier) {
                        g7_2.V0()
                        throw NullPointerException()
                    }
                    composerImpl.e0()
                    if (composerImpl.M) {
                        composerImpl.n(nodeFactory)
                    } else {
                        composerImpl.o0()
                    }
                    xf.a_2.u0(composer, contentPolicy, setMeasurePolicy)
                    xf.a_2.u0(composer, contentLocals, setLocals)
                    if (composerImpl.M || composerImpl.F() != contentKeyHash) {
                        org.bouncycastle.math.ec.a_2.D(contentKeyHash, composerImpl, contentKeyHash, setKeyHash)
                    }
                    contentContent.invoke(q2_2(composer), composer, 0)
                    composerImpl.b0(2058660585)
                    // Used for both c_2.f and c_2.n, so the image gets 176 for both calls.
                    val imageSize = 176f
                    val imageModifier = androidx.compose.foundation.layout.c_2.n(
                        androidx.compose.foundation.layout.c_2.f(modifier, imageSize), imageSize
                    )
                    bf.g_2.a(response.imageUrl, imageModifier, composer, 1573296, 952)
                    val nameModifier = androidx.compose.foundation.layout.b_2.r(
                        modifier, 0.0f, a6.f_2.i0(R.dimen.spacing_16, composer), 0.0f, 0.0f, 13
                    )
                    val name = response.name
                    val titleStyle = fe.c_2.c
                    // accentColor is shared by the name, the progress bar, a non-zero current
                    // count and the button colours.
                    val accentColor = fe.a_2.b
                    p5_2.b(
                        name, nameModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        z1.a0_2.b(titleStyle, accentColor, null, k2.l_2(3), 16744446), composer, 0, 0, 65532
                    )
                    val achievedAt = response.achievedAt
                    // b0 and u(false) run whether or not achievedAt is null, so the bracket does
                    // not depend on the data.
                    composerImpl.b0(1223691281)
                    if (achievedAt != null) {
                        p5_2.b(
                            achievedAt,
                            androidx.compose.foundation.layout.b_2.r(
                                modifier, 0.0f, a6.f_2.i0(R.dimen.spacing_4, composer), 0.0f, 0.0f, 13
                            ),
                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            z1.a0_2.b(fe.c_2.j, fe.a_2.r, null, k2.l_2(3), 16744446), composer, 0, 0, 65532
                        )
                    }
                    composerImpl.u(false)
                    val progress: BadgeProgress? = response.progress
                    composerImpl.b0(1223691743)
                    if (progress != null) {
                        // progressState is created with g7_2.e1(0.0f) only when F yields the empty
                        // marker; otherwise the stored state is reused.
                        composerImpl.b0(-492369756)
                        var cachedProgress = composerImpl.F()
                        if (cachedProgress === empty) {
                            cachedProgress = g7_2.e1(0.0f)
                            composerImpl.m0(cachedProgress)
                        }
                        composerImpl.u(false)
                        val progressState = cachedProgress as o0.g1_2
                        // The bar value does not read progress.currentProgress directly. It is the
                        // value of w.h_2.b over progressState.e(), and progressState is passed
                        // with progress to q8.b_2 on the bar's modifier.
                        androidx.compose.material3.q2_2.a(
                            (w.h_2.b((progressState as x2_2).e(), n2_2.a, "", composer, 3072, 20).value as Number).toFloat(),
                            androidx.compose.ui.layout.a_2.p(
                                androidx.compose.foundation.layout.b_2.r(
                                    androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.e(modifier), 24f),
                                    0.0f, a6.f_2.i0(R.dimen.spacing_16, composer), 0.0f, 0.0f, 13
                                ),
                                q8.b_2(progress, progressState, 0)
                            ),
                            accentColor, fe.a_2.v, 1, composer, 3456, 0
                        )
                        val countModifier = androidx.compose.foundation.layout.b_2.r(
                            modifier, 0.0f, a6.f_2.i0(R.dimen.spacing_4, composer), 0.0f, 0.0f, 13
                        )
                        // This container takes its policy from b0.h1_2.a instead of b0.t_2.a but
                        // otherwise follows the column setup sequence.
                        composerImpl.b0(693286680)
                        val rowPolicy = b0.h1_2.a(b0.h_2.a, l0.j_2.B, composer)
                        composerImpl.b0(-1323940314)
                        val rowKeyHash = g7_2.J0(composer)
                        val rowLocals = composerImpl.o()
                        val rowContent = androidx.compose.ui.layout.a_2.o(countModifier)
                        if (!hasApplier) {
                            g7_2.V0()
                            throw NullPointerException()
                        }
                        composerImpl.e0()
                        if (composerImpl.M) {
                            composerImpl.n(nodeFactory)
                        } else {
                            composerImpl.o0()
                        }
                        xf.a_2.u0(composer, rowPolicy, setMeasurePolicy)
                        xf.a_2.u0(composer, rowLocals, setLocals)
                        if (composerImpl.M || composerImpl.F() != rowKeyHash) {
                            org.bouncycastle.math.ec.a_2.D(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                        }
                        rowContent.invoke(q2_2(composer), composer, 0)
                        composerImpl.b0(2058660585)
                        val current = progress.currentProgress.toString()
                        val countStyle = fe.c_2.i
                        p5_2.b(
                            current, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            z1.a0_2.b(
                                countStyle, if (progress.currentProgress == 0) fe.a_2.s else accentColor, null,
                                k2.l_2(3), 16744446
                            ),
                            composer, 0, 0, 65534
                        )
                        p5_2.b(
                            c1.d_2.s("/", progress.maxProgress), null, 0L, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null,
                            z1.a0_2.b(countStyle, fe.a_2.s, null, k2.l_2(3), 16744446), composer, 0, 0, 65534
                        )
                        org.bouncycastle.math.ec.a_2.H(composerImpl, false, true, false, false)
                    }
                    composerImpl.u(false)
                    val descriptionModifier = androidx.compose.foundation.layout.b_2.r(
                        modifier, 0.0f, a6.f_2.i0(R.dimen.spacing_16, composer), 0.0f,
                        a6.f_2.i0(R.dimen.spacing_24, composer), 5
                    )
                    val description = response.description
                    val bodyStyle = fe.c_2.h
                    val bodyColor = fe.a_2.q
                    p5_2.b(
                        description, descriptionModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        z1.a0_2.b(bodyStyle, bodyColor, null, k2.l_2(3), 16744446), composer, 0, 0, 65532
                    )
                    // The button appears only when callToAction and its badgeButton are both
                    // non-null.
                    val callToAction: BadgeCTA? = response.callToAction
                    composerImpl.b0(-885052168)
                    if (callToAction != null) {
                        val badgeButton: BadgeButton? = callToAction.badgeButton
                        if (badgeButton != null) {
                            val buttonModifier = androidx.compose.foundation.layout.b_2.r(
                                androidx.compose.foundation.layout.c_2.e(modifier),
                                0.0f, a6.f_2.i0(R.dimen.spacing_16, composer), 0.0f,
                                a6.f_2.i0(R.dimen.spacing_24, composer), 5
                            )
                            val buttonPadding = androidx.compose.material3.r_2.b
                            val buttonColors = androidx.compose.material3.r_2.a(accentColor, 0L, 0L, 0L, composer, 14)
                            // onButtonClick reaches the button only through x.u0_2 together with
                            // badgeButton, and the button content is built from v.h_2(5,
                            // badgeButton).
                            a6.f_2.H(
                                x.u0_2(onButtonClick, 20, badgeButton), buttonModifier, false, null, buttonColors, null, null,
                                buttonPadding, null, ak.b_2.y(composer, 1099998146, v.h_2(5, badgeButton)), composer,
                                805306368, 364
                            )
                        }
                    }
                    org.bouncycastle.math.ec.a_2.H(composerImpl, false, false, true, false)
                    composerImpl.u(false)
                    // callToAction is read again, so one response can show both a button and a
                    // bucket.
                    val bucketAction: BadgeCTA? = response.callToAction
                    composerImpl.b0(1826053432)
                    if (bucketAction != null) {
                        val badgeBucket: DiscoverBucket? = bucketAction.badgeBucket
                        if (badgeBucket != null) {
                            // Built from sheetModifier rather than modifier, like the outer
                            // container, with spacing_24 as its only non-zero size.
                            val bucketModifier = androidx.compose.foundation.layout.b_2.r(
                                androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.c_2.e(sheetModifier)),
                                0.0f, 0.0f, 0.0f, a6.f_2.i0(R.dimen.spacing_24, composer), 7
                            )
                            composerImpl.b0(-483455358)
                            val bucketPolicy = b0.t_2.a(topArrangement, startAlignment, composer)
                            composerImpl.b0(-1323940314)
                            val bucketKeyHash = g7_2.J0(composer)
                            val bucketLocals = composerImpl.o()
                            val bucketContent = androidx.compose.ui.layout.a_2.o(bucketModifier)
                            if (!hasApplier) {
                                g7_2.V0()
                                throw NullPointerException()
                            }
                            composerImpl.e0()
                            if (composerImpl.M) {
                                composerImpl.n(nodeFactory)
                            } else {
                                composerImpl.o0()
                            }
                            xf.a_2.u0(composer, bucketPolicy, setMeasurePolicy)
                            xf.a_2.u0(composer, bucketLocals, setLocals)
                            if (composerImpl.M || composerImpl.F() != bucketKeyHash) {
                                org.bouncycastle.math.ec.a_2.D(bucketKeyHash, composerImpl, bucketKeyHash, setKeyHash)
                            }
                            bucketContent.invoke(q2_2(composer), composer, 0)
                            composerImpl.b0(2058660585)
                            val fillWidth = androidx.compose.foundation.layout.c_2.e(modifier)
                            val startPadding = a6.f_2.i0(R.dimen.spacing_24, composer)
                            val endPadding = a6.f_2.i0(R.dimen.spacing_24, composer)
                            val titleModifier = androidx.compose.foundation.layout.b_2.q(
                                fillWidth, startPadding,
                                a6.f_2.i0(R.dimen.spacing_24, composer), endPadding, a6.f_2.i0(R.dimen.spacing_12, composer)
                            )
                            val bucketTitle = badgeBucket.bucketTitle
                            // A null bucketTitle becomes an empty String, so the text call still
                            // gets a non-null title.
                            val title = bucketTitle ?: ""
                            p5_2.b(
                                title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                z1.a0_2.b(fe.c_2.f, bodyColor, null, k2.l_2(5), 16744446), composer, 0, 0, 65532
                            )
                            // onBucketClick is used only inside y4.a_2 together with badgeBucket.
                            wh.i_2.b(
                                q8.c_2.b,
                                androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.c_2.e(modifier)),
                                y4.a_2(badgeBucket, 3, onBucketClick), composer, 48, 0
                            )
                            org.bouncycastle.math.ec.a_2.H(composerImpl, false, true, false, false)
                        }
                    }
                    org.bouncycastle.math.ec.a_2.H(composerImpl, false, false, true, false)
                    composerImpl.u(false)
                }
                // Unit is returned both when W was called and when the sheet was built.
                return Unit
            }
        }
    }
}
