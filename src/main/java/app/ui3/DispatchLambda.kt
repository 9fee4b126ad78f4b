/*
 * Bundles many small callbacks into one Function0: the integer kind picks a branch, which casts
 * the two captured values, first and second, to the types that branch expects and acts on them.
 * invoke is the entry point. Kinds 1–4, 7, 18 and 19 return a computed value. Kinds 6 and 8 go
 * through test, which always returns true. Every other kind runs execute for its side effects and
 * yields Unit. Pairing a kind with values of the wrong types throws ClassCastException at the
 * first cast, so callers must build each instance with the exact pair its branch reads.
 */
package app.ui3

import app.compose.util.g7_2
import android.content.Context
import androidx.compose.material3.f3_2
import androidx.compose.material3.g3_2
import androidx.compose.material3.y3_2
import androidx.compose.ui.node.a_2
import app.data2.DemographicsUpdateLambda
import app.destination.HelpCenterDetailScreen
import app.destination.HelpCenterListScreen
import app.destination.HelpCenterRootScreen
import app.discover.DiscoverFragment
import app.flashsale.ui.SeltaRiaController
import app.main.RefreshDataCoroutine
import app.state.StateUpdateLambda
import tracking.AnalyticsParam
import tracking.TrackingEvent
import app.ui.banners.CollectionChangedPopup
import app.ui.banners.CollectionSentBackPopup
import app.ui.banners.ConfirmEmailPopup
import app.ui2.PickupIntervalFormatter
import com.app.tgtg.activities.demographics.questions.DemographicsQuestionsFragment
import com.app.tgtg.activities.helpdesk.HelpCenterViewModel
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.DemographicsScreens
import com.app.tgtg.model.remote.badge.BadgeButton
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import com.app.tgtg.model.remote.order.OrderType
import com.app.tgtg.model.remote.user.requests.UserDemographicsUpdate
import helpdesk.HelpCenterRequest
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * The unchecked casts come from reading Any? fields as generic types such as ObjectRef<Any?> and
 * Function1.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(@JvmField val first: Any?, @JvmField val kind: Int, @JvmField val second: Any?) : Function0<Any?> {
    /**
     * Swaps the arguments into kind 13's layout: the ObjectRef goes in first and the a_2 in
     * second, as branch 13 reads them.
     */
    constructor(first: a_2, second: Ref.ObjectRef<Any?>) : this(second, 13, first)

    /**
     * Side-effect branches, reached from invoke for every kind it does not handle itself. Kinds
     * not listed here, 12 among them, fall to the else branch at the end.
     */
    fun execute() {
        when (kind) {
            // Kind 0 stores the computed result in the ref's element, so the caller reads it from
            // the ref rather than from a return value.
            0 -> {
                (first as Ref.ObjectRef<Any?>).element = r5.h0_2.a0(second as x.v0_2, r1.v0_2.a)
            }

            // The casts of state.value to f2.d0_2 require the state to already hold such a value;
            // null or another type throws here.
            5 -> {
                val value = first as f2.d0_2
                val state = second as o0.i1_2<Any?>
                // Only push the value when selection or composition changed.
                if (z1.z_2.a(value.b, (state.value as f2.d0_2).b) && value.c == (state.value as f2.d0_2).c) {
                    return
                }
                state.value = value
            }

            9 -> {
                y3_2.a(first as y3_2, second)
            }

            10 -> {
                (first as b1.c_2).q.invoke(second as b1.d_2)
            }

            11 -> {
                (first as Ref.ObjectRef<Any?>).element = (second as c1.r_2).v0()
            }

            // Kind 13 reads nothing unless bit 8 of nodes.e.e is set. The outer loop follows f
            // links from nodes.d and only descends into nodes whose d has bit 8.
            13 -> {
                val nodes = (second as a_2).z
                val semantics = first as Ref.ObjectRef<Any?>
                // Walk the modifier chain and merge every semantics node into the configuration.
                if ((nodes.e.e and 8) != 0) {
                    var node: z0.l_2? = nodes.d
                    while (node != null) {
                        if ((node.d and 8) != 0) {
                            var current: z0.l_2? = node
                            var stack: p0.g_2? = null
                            while (current != null) {
                                if (current is t1.m1_2) {
                                    // When X() is true, a fresh x1.i_2 with d = true replaces the
                                    // ref's element, and every later G call in the walk writes
                                    // into it.
                                    if (current.X()) {
                                        val configuration = x1.i_2()
                                        semantics.element = configuration
                                        configuration.d = true
                                    }
                                    // If Z() is true while the element is still null, the cast
                                    // below throws, so an earlier node or the caller must already
                                    // have set it.
                                    if (current.Z()) {
                                        (semantics.element as x1.i_2).c = true
                                    }
                                    current.G(semantics.element as x1.i_2)
                                } else if ((current.d and 8) != 0 && current is t1.k_2) {
                                    var delegate: z0.l_2? = current.p
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.d and 8) != 0) {
                                            if (++count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = p0.g_2(arrayOfNulls<z0.l_2>(16))
                                                }
                                                if (current != null) {
                                                    stack.c(current)
                                                    current = null
                                                }
                                                stack.c(delegate)
                                            }
                                        }
                                        delegate = delegate.g
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Takes the next node from the stack. This runs for a non-matching
                                // node, a finished m1_2 node, or a k_2 with zero or several
                                // matching delegates.
                                current = r5.h0_2.G(stack)
                            }
                        }
                        node = node.f
                    }
                }
            }

            // Kind 14 works in two passes around the call on second. First, each child's h keeps
            // its old i, and i is set to Int.MAX_VALUE as a marker. After the call, a child whose
            // i changed yet still equals the marker gets c0(). Example: h=3, i=3 becomes h=3,
            // i=MAX; if the call sets i=2, nothing happens; if i stays MAX, then 3 ≠ MAX and c0()
            // runs. A child that was already MAX stays equal and is skipped.
            14 -> {
                val delegate = first as t1.h0_2
                val layoutDelegate = delegate.w
                layoutDelegate.i = 0
                val children = layoutDelegate.a.w()
                val size = children.d
                // The size check guards the do-while, so an empty child list skips the loop.
                if (size > 0) {
                    val content = children.b
                    var index = 0
                    do {
                        // The !! requires every child to have a non-null A.o, and it throws
                        // otherwise.
                        val child = (content[index] as a_2).A.o!!
                        child.h = child.i
                        child.i = Int.MAX_VALUE
                        if (child.j == t1.c0_2.InLayoutBlock) {
                            child.j = t1.c0_2.NotUsed
                        }
                    } while (++index < size)
                }
                // This runs before the call on second and the p variant after it, so the two F
                // calls wrap the work.
                delegate.F(c1.g_2.o)
                (second as t1.m0_2).k0().e()
                val updatedChildren = delegate.w.a.w()
                val updatedSize = updatedChildren.d
                if (updatedSize > 0) {
                    val content = updatedChildren.b
                    var index = 0
                    do {
                        val child = (content[index] as a_2).A.o!!
                        val previous = child.h
                        val placeOrder = child.i
                        if (previous != placeOrder && placeOrder == Int.MAX_VALUE) {
                            child.c0()
                        }
                    } while (++index < updatedSize)
                }
                delegate.F(c1.g_2.p)
            }

            // Kind 15 uses the same marker pattern over A.n and its l field, but its second pass
            // compares h with the child's t().
            15 -> {
                val delegate = first as t1.j0_2
                val layoutDelegate = delegate.y
                layoutDelegate.j = 0
                val children = layoutDelegate.a.w()
                val size = children.d
                if (size > 0) {
                    val content = children.b
                    var index = 0
                    do {
                        val child = (content[index] as a_2).A.n
                        child.h = child.i
                        child.i = Int.MAX_VALUE
                        if (child.l == t1.c0_2.InLayoutBlock) {
                            child.l = t1.c0_2.NotUsed
                        }
                    } while (++index < size)
                }
                delegate.F(c1.g_2.r)
                (second as a_2).z.b.k0().e()
                val parent = delegate.y.a
                val updatedChildren = parent.w()
                val updatedSize = updatedChildren.d
                if (updatedSize > 0) {
                    val content = updatedChildren.b
                    var index = 0
                    do {
                        val child = content[index] as a_2
                        // Every mismatching child makes the parent call K() and z() again, so
                        // several mismatches repeat those calls. Only a child whose t() still
                        // equals the marker gets c0().
                        if (child.A.n.h != child.t()) {
                            parent.K()
                            parent.z()
                            if (child.t() == Int.MAX_VALUE) {
                                child.A.n.c0()
                            }
                        }
                    } while (++index < updatedSize)
                }
                delegate.F(c1.g_2.s)
            }

            16 -> {
                (first as t1.w0_2).v0(second as e1.p_2)
            }

            // Kind 17 flips a Boolean state, which must hold a non-null Boolean, and then sets e
            // on second.
            17 -> {
                val state = first as o0.i1_2<Any?>
                state.value = !(state.value as Boolean)
                (second as p2.r_2).e = true
            }

            // Forwards the badge's ctaDestination to the captured one-argument callback.
            20 -> {
                (first as Function1<Any?, Any?>).invoke((second as BadgeButton).ctaDestination)
            }

            // Kind 21 records a close action tagged with the question screen's text. It then
            // starts a demographics update marking the current user dismissed, and finishes the
            // host activity only if the fragment still has one.
            21 -> {
                val fragment = first as DemographicsQuestionsFragment
                fragment.viewModel.trackEvent(
                    TrackingEvent.TEMP_ACTION_DEMOGRAPHICS_QUESTION,
                    mapOf(
                        Pair(AnalyticsParam.QUESTION, (second as DemographicsScreens).toString()),
                        Pair(AnalyticsParam.ACTION, "close")
                    )
                )
                val userRepository = fragment.viewModel.userRepository
                val update = UserDemographicsUpdate(userId = userRepository.currentUser().userId, dismissed = true)
                pm.e_2.M(pm.e_2.b(ho.p0_2.b), null, null, DemographicsUpdateLambda(userRepository, update, null), 3)
                fragment.activity?.finish()
            }

            22 -> {
                (first as SeltaRiaController).selectItem(second as SeltaRiaItem, false)
            }

            // Kind 23 clears the first state and resets the second to the formatted text for zero.
            23 -> {
                (first as o0.i1_2<Any?>).value = false
                (second as o0.i1_2<Any?>).value = PickupIntervalFormatter.format(0L)
            }

            24 -> {
                (first as Function1<SeltaRiaItem, Any?>).invoke(second as SeltaRiaItem)
            }

            // Dispatch goes by enum ordinal, so it follows the declaration order of request.type.
            // Ordinals 0, 1 and 2 open the root, list and detail screens, and any other ordinal
            // does nothing.
            25 -> {
                val helpCenterViewModel = first as HelpCenterViewModel
                val request = second as HelpCenterRequest
                when (request.type.ordinal) {
                    0 -> helpCenterViewModel.navigate(HelpCenterRootScreen())
                    1 -> helpCenterViewModel.navigate(HelpCenterListScreen())
                    2 -> helpCenterViewModel.navigate(HelpCenterDetailScreen())
                }
            }

            // Opens the popup's order as MAGICBAG when it has no order type, then dismisses
            // through the binding. The !! throws if the activity has no binding.
            26 -> {
                val popup = first as CollectionSentBackPopup
                val orderId = popup.briefOrder.orderId
                val activity = second as MainActivity
                activity.navigator.openOrder(
                    orderId = orderId,
                    orderType = popup.briefOrder.orderType ?: OrderType.MAGICBAG
                )
                val binding = activity.binding!!
                activity.notificationDispatcher.dismiss(binding)
            }

            // Acts only for a verified email while the visible fragment is DiscoverFragment. It
            // then hides that banner and starts a data refresh on a scope taken from the main view
            // model.
            27 -> {
                if ((first as ConfirmEmailPopup).email_verified) {
                    val activity = second as MainActivity
                    if (activity.navigator.currentFragment is DiscoverFragment) {
                        (activity.navigator.currentFragment as DiscoverFragment).hideVerifyEmailBanner()
                        val mainViewModel = activity.viewModel
                        pm.e_2.M(r5.h0_2.o0(mainViewModel), null, null, RefreshDataCoroutine(mainViewModel, null), 3)
                    }
                }
            }

            // An invitation id takes precedence over the order id. Either way the type defaults to
            // MAGICBAG, and the popup is dismissed afterward.
            28 -> {
                val popup = first as CollectionChangedPopup
                val order = popup.order
                if (order.invitationId != null) {
                    (second as MainActivity).navigator.openOrder(
                        invitationId = order.invitationId,
                        orderType = order.orderType ?: OrderType.MAGICBAG
                    )
                } else {
                    val orderId = order.orderId
                    (second as MainActivity).navigator.openOrder(
                        orderId = orderId,
                        orderType = order.orderType ?: OrderType.MAGICBAG
                    )
                }
                val activity = second as MainActivity
                val binding = activity.binding!!
                activity.notificationDispatcher.dismiss(binding)
            }

            else -> {
                // Fallback for every other kind: launches StateUpdateLambda on the second state,
                // using first as the scope.
                pm.e_2.M(first as ho.c0_2, null, null, StateUpdateLambda(second as o0.i1_2<Any?>, null), 3)
            }
        }
    }

    /**
     * test returns true on both paths. Kind 6 passes f2.m_2 built from second's e to the callback.
     * Every other kind, which through invoke means kind 8, treats first as the sheet state.
     */
    fun test(): Boolean {
        when (kind) {
            6 -> {
                val callback = (first as j0.d2_2).s
                val code = (second as f2.n_2).e
                callback.invoke(f2.m_2(code))
                return true
            }

            else -> {
                val sheetState = first as f3_2
                // The launch happens only when the state's check accepts PartiallyExpanded.
                // Otherwise nothing runs, but the method still returns true.
                if (sheetState.c.b.invoke(g3_2.PartiallyExpanded) as Boolean) {
                    pm.e_2.M(second as ho.c0_2, null, null, androidx.compose.material3.h1_2(sheetState, null), 3)
                }
                return true
            }
        }
    }

    override fun invoke(): Any? {
        when (kind) {
            // Kinds 1 and 3 follow one pattern: read a holder from the first state, build an item
            // provider over the IntRange held by the second state, and return a result built from
            // all three.
            1 -> {
                val holder = (first as o0.l3_2<*>).value as d0.l_2
                val state = second as d0.j0_2
                val itemProvider = e0.m0_2(state.a.f.value as IntRange, holder)
                return d0.n_2(state, holder, itemProvider)
            }

            2 -> {
                val itemProvider = (first as Function0<Any?>).invoke() as e0.q_2
                val state = second as e0.e0_2
                // Example: when state.a() is true and the provider's a() is 4.0f, this returns
                // 5.0f. Otherwise it returns state.e().
                return if (state.a()) itemProvider.a() + 1.0f else state.e()
            }

            3 -> {
                val holder = (first as o0.l3_2<*>).value as f0.r_2
                val state = second as f0.g0_2
                val itemProvider = e0.m0_2(state.d.f.value as IntRange, holder)
                return f0.s_2(state, holder, itemProvider)
            }

            4 -> {
                // Kind 4 returns a non-null first unchanged. Only when first is null is the value
                // derived from second's coordinates, and it becomes null when there are none.
                var rect = first as d1.d_2?
                if (rect == null) {
                    val coordinates = (second as g0.f_2).v0()
                    rect = if (coordinates != null) {
                        ak.b_2.c(d1.c_2.c, wh.i_2.P0(coordinates.G()))
                    } else {
                        null
                    }
                }
                return rect
            }

            // Kind 8 reaches test's else branch, not its kind 6 branch.
            6, 8 -> return test()

            // Kind 7 starts from d1.c_2.e and replaces it only if every nested check passes. Empty
            // text, a null handle, or missing layout, text or coordinates all leave that value in
            // the d1.c_2 that is returned.
            7 -> {
                val manager = first as l0.x_2
                val magnifierSize = ((second as o0.i1_2<Any?>).value as l2.j_2).a
                // Stays unspecified unless every step below yields a position.
                var center = d1.c_2.e
                if (manager.j().a.b.length != 0) {
                    val handle = manager.n.value as j0.o0_2?
                    val mapping = if (handle == null) -1 else l0.a0_2.`$EnumSwitchMapping$0`[handle.ordinal]
                    if (mapping != -1) {
                        // Mapping 1 or 2 reads the high 32 bits of the packed value j().b, and
                        // mapping 3 reads it through z1.z_2.c. Any other mapping throws.
                        val rawOffset = when (mapping) {
                            1, 2 -> (manager.j().b shr 32).toInt()
                            3 -> z1.z_2.c(manager.j().b)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        var offset = manager.b.h(rawOffset)
                        val layoutResult = manager.d?.c()?.a
                        if (layoutResult != null) {
                            val text = manager.d?.a?.a
                            if (text != null) {
                                // The offset is kept within the text's indices before the layout
                                // lookups use it.
                                offset = offset.coerceIn(text.indices)
                                val charOffset = layoutResult.b(offset).a()
                                val textField = manager.d
                                val innerCoordinates = textField?.g
                                if (textField != null && innerCoordinates != null) {
                                    val decorationCoordinates = textField.c()?.b
                                    if (decorationCoordinates != null) {
                                        val dragPosition = manager.o.value as d1.c_2?
                                        if (dragPosition != null) {
                                            val dragX = d1.c_2.d(decorationCoordinates.k(innerCoordinates, dragPosition.a))
                                            val line = layoutResult.g(offset)
                                            val lineStart = layoutResult.k(line)
                                            val lineEnd = layoutResult.f(line, true)
                                            // The same two halves of j().b are compared, and start
                                            // greater than end gives the reversed flag passed to
                                            // both edge lookups.
                                            val reversed = (manager.j().b shr 32).toInt() > z1.z_2.c(manager.j().b)
                                            val startX = g7_2.P0(layoutResult, lineStart, true, reversed)
                                            val endX = g7_2.P0(layoutResult, lineEnd, false, reversed)
                                            // Clamping uses min and max, so it works whichever
                                            // edge is larger.
                                            val clampedX = dragX.coerceIn(min(startX, endX), max(startX, endX))
                                            // Example: edges at 10 and 110 with dragX 130 clamp to
                                            // 110, 20 away. A magnifier width of 40 halves to 20,
                                            // and 20 > 20 is false, so the center is kept. A width
                                            // of 30 halves to 15, so the center falls back to
                                            // d1.c_2.e.
                                            center = if (abs(dragX - clampedX) > (magnifierSize shr 32).toInt() / 2) {
                                                d1.c_2.e
                                            } else {
                                                // Pairs the clamped x with a coordinate read from
                                                // charOffset, then maps it in the opposite direction
                                                // to the dragX conversion.
                                                innerCoordinates.k(decorationCoordinates, a6.f_2.L(clampedX, d1.c_2.e(charOffset)))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return d1.c_2(center)
            }

            18 -> {
                // Kind 18 opens the shared preferences file named by second in private mode.
                return (first as Context).getSharedPreferences(second as String, Context.MODE_PRIVATE)
            }

            19 -> {
                return qj.b_2.p0(first as Context, (second as a4.a_2).a)
            }

            else -> {
                // Every kind without a branch above runs execute and returns Unit, as Function0
                // requires.
                execute()
                return Unit
            }
        }
    }
}
