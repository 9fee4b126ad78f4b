package quarario

import app.quarario.coroutines.setOrderSeenCoroutine
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel
import com.google.firebase.dynamiclinks.ShortDynamicLink
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The job launched for an invitation's shortened link: it goes to the share sheet (setOrderSeenCoroutine). */
class HandleOrderEventJob(
    private val model: QuaraRioOrderViewModel,
    private val event: ShortDynamicLink,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = setOrderSeenCoroutine(model, event)
}
