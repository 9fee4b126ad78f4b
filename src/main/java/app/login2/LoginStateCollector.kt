/*
 * Collects LoginActivity's insetsFlow, passing each value to a DispatchLambda built with 3 and the
 * activity.
 */
package app.login2

import app.animation2.DispatchLambda
import com.app.tgtg.activities.login.LoginActivity
import kotlinx.coroutines.CoroutineScope

/** Coroutine that collects [LoginActivity]'s insets flow. */
internal class LoginStateCollector(
    private val activity: LoginActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow ends or the calling coroutine is cancelled.
        activity.insetsFlow.collect(DispatchLambda(3, activity))
    }
}
