// Bridge while app/animation2/DispatchingLambda.kt is left out (drop this file when it lands): its kind 16 under the
// same call, the completion handler of DataStore's simple actor (app.holder.WorkCommandHelper). When the actor's
// scope ends it tells onComplete, closes the channel with the cause and hands each message still queued to
// onUndeliveredElement with the cause.
package app.animation2

import app.holder.WorkCommandHelper
import channels.MessageChannel

@Suppress("UNCHECKED_CAST")
fun DispatchingLambda(kind: Int, firstCapture: Any?, secondCapture: Any?, thirdCapture: Any?): (Throwable?) -> Unit {
    require(kind == 16) { "Only kind 16 stands in while DispatchingLambda is left out" }
    return { cause ->
        (firstCapture as Function1<Any?, Any?>).invoke(cause)
        val channel = ((secondCapture as WorkCommandHelper).list as MessageChannel).channel
        channel.close(cause)
        do {
            val element = channel.tryReceive().getOrNull()
            if (element != null) {
                (thirdCapture as Function2<Any?, Any?, Any?>).invoke(element, cause)
            }
        } while (element != null)
    }
}
