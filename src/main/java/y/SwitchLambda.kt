package y

import app.compose.util.g7_2
import androidx.compose.material3.f3_2
import androidx.compose.material3.g3_2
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
        1 -> {
            onAnimationFrame((first as Number).toFloat(), (second as Number).toFloat())
            Unit
        }
        5 -> {
            onAnimationFrame((first as Number).toFloat(), (second as Number).toFloat())
            Unit
        }
        else -> {
            // second must be a Number. It is truncated to Int and passed as the changed flags.
            content(first as o0.i_2, (second as Number).toInt())
            Unit
        }
    }
}
