// Stand-in for a Compose text-input session as its error handler sees it: the continuation a caller suspends on.
package text

import kotlinx.coroutines.CancellableContinuation

open class SessionState {
    var continuation: CancellableContinuation<*>? = null
}
