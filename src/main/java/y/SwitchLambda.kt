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
     * Shared by kinds 1 and 5 from invoke. Kind 1 takes the first branch and every other kind, in
     * practice 5, takes the second. The casts on receiver and state throw ClassCastException if
     * the captured types do not match the kind.
     */
    fun onAnimationFrame(value: Float, velocity: Float) {
        when (kind) {
            1 -> {
                // The FloatRef holds the last accumulated value, so only the change since the
                // previous frame goes through a. With element 10 and value 14, a receives 4 and
                // element becomes a(4) plus 10.
                val previousValue = receiver as Ref.FloatRef
                val oldValue = previousValue.element
                previousValue.element = (state as k1_2).a(value - oldValue) + oldValue
                return
            }
            else -> {
                // value is written to swipeState.i and to the captured FloatRef, and velocity to
                // swipeState.j, so all three reflect the same frame.
                val swipeState = receiver as y3_2
                swipeState.i.value = value
                (state as Ref.FloatRef).element = value
                swipeState.j.value = velocity
                return
            }
        }
    }

    /**
     * Reached from invoke for every kind it does not handle itself. changed is the second argument
     * truncated to Int.
     */
    fun content(composer: o0.i_2, changed: Int) {
        // Remembered slots are tested by identity against empty. A slot still holding it gets a
        // new object from the branch, stored with m0. Any other value is reused as is.
        val empty = ko.p0_2.e
        val emptyModifier = z0.j_2.c
        // Each case skips itself when nothing changed and the composer allows skipping.
        when (kind) {
        }
    }

    /**
     * Arity is 2. Kinds 0, 1, 3, 4, 5, 11 and 12 are handled here and the rest go to content,
     * which expects first to be an o0.i_2 and second a Number.
     */
    override operator fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> {
            val change = first as o1.u
            val dragAmount = (second as d1.c_2).a
            ak.b_2.r(receiver as p1.d_2, change)
            // change.a() is called after ak.b_2.r and before dragAmount is stored into the
            // LongRef.
            change.a()
            (state as Ref.LongRef).element = dragAmount
            Unit
        }
        1 -> {
            onAnimationFrame((first as Number).toFloat(), (second as Number).toFloat())
            Unit
        }
        3 -> {
            val measureScope = first as r1.h1_2
            // constraints is unwrapped to its raw value and wrapped again in a new l2.a_2 for the
            // call. The result must cast to r1.l0_2.
            val constraints = (second as l2.a_2).a
            val scope = e0.u(receiver as e0.o_2, measureScope)
            (state as Function2<Any?, Any?, Any?>).invoke(scope, l2.a_2(constraints)) as r1.l0_2
        }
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
        11 -> {
            val questionId = first as String
            val answer = second as String
            val fragment = receiver as DemographicsQuestionsFragment
            DemographicsQuestionsFragment.c
            val viewModel: DemographicsViewModel = fragment.n()
            // state is invoked right after M returns.
            pm.e_2.M(r5.h0_2.o0(viewModel), null, null, y8.e_2(viewModel, questionId, answer, null), 3)
            (state as Function0<*>).invoke()
            Unit
        }
        12 -> {
            val listener = first as na.a_2
            val finished = second as Boolean
            // Only a finished call does anything. receiver runs first, then listener is removed
            // from the AppBarLayout's i list. A null list skips the removal.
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
            // second must be a Number. It is truncated to Int and passed as the changed flags.
            content(first as o0.i_2, (second as Number).toInt())
            Unit
        }
    }
}
