// Minified androidx.compose.foundation.gestures helper (package y) for app/actions: x2_2.d(scope, onTap, completion) =
// detectTapGestures(onTap) called with an explicit continuation, handed on to the real detector.
package y

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object x2_2 {
    /** Waits for taps in [scope], handing each one's position to [onTap]; COROUTINE_SUSPENDED while it waits. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(scope: PointerInputScope, onTap: Function1<Offset, Unit>, completion: Continuation<*>): Any? {
        val detect: suspend PointerInputScope.() -> Unit = { detectTapGestures(onTap = onTap) }
        return detect.startCoroutineUninterceptedOrReturn(scope, completion as Continuation<Unit>)
    }
}
