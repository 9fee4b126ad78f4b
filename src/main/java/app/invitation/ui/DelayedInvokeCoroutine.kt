/*
 * Waits 180000 ms, three minutes, then runs the stored action; cancelling the scope during the
 * wait skips it.
 */
package app.invitation.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedInvokeCoroutine(
    private val action: () -> Unit
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        delay(180000)
        action()
    }
}
