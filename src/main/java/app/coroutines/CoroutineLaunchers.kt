package app.coroutines

import android.net.Uri
import app.payment.LinkTask
import app.payment.PaymentClient
import app.ui2.PickupIntervalFormatter
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Countdown helpers of the banners. */
object CoroutineLaunchers {

    /** launch$default for the app's suspend lambdas: hands on to pm.e_2.M. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
        pm.e_2.M(scope, context, start, block, mask)

    /** launch$default for a block written as a class of the suspend function type. */
    @JvmStatic
    @JvmName("launchSuspend")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend (CoroutineScope) -> Unit, mask: Int): Job =
        pm.e_2.M(scope, context, start, block, mask)

    /** withContext: runs [block] with [context] added to the caller's context (the text cursor's blink, StateCollector). */
    suspend fun <T> withContext(context: CoroutineContext, block: suspend (CoroutineScope) -> T): T =
        kotlinx.coroutines.withContext(context) { block(this) }

    /**
     * Counts down [intervalMillis] in [scope]: [callback] gets the time left as minutes and seconds
     * ("04:59") once a second, then [listener] runs when the time is up. A non-positive interval
     * runs [listener] at once. Cancel the returned job to stop it.
     */
    @JvmStatic
    fun launchCountdown(
        scope: CoroutineScope,
        intervalMillis: Long,
        listener: () -> Unit,
        callback: suspend (String) -> Unit,
    ): Job = scope.launch {
        val end = System.currentTimeMillis() + intervalMillis
        var left = intervalMillis
        while (isActive && left > 0) {
            callback(PickupIntervalFormatter.formatMinutesAndSeconds(left))
            delay(minOf(1000L, left))
            left = end - System.currentTimeMillis()
        }
        listener()
    }

    /**
     * launchCountdown$default for a countdown that reports the milliseconds left: [onTick] gets them
     * once a second, then [onFinish] runs when the time is up. [mask] is the compiled call's mask of
     * defaulted arguments; every argument is given here.
     */
    @JvmStatic
    @JvmName("launchMillisCountdown")
    fun launchCountdown(
        scope: CoroutineScope,
        intervalMillis: Long,
        onFinish: () -> Unit,
        onTick: (Long) -> Unit,
        @Suppress("UNUSED_PARAMETER") mask: Int,
    ): Job = scope.launch {
        val end = System.currentTimeMillis() + intervalMillis
        var left = intervalMillis
        while (isActive && left > 0) {
            onTick(left)
            delay(minOf(1000L, left))
            left = end - System.currentTimeMillis()
        }
        onFinish()
    }

    /**
     * Requests a share link from [client]; [builder] sets its path and parameters. The returned
     * task reports the link, or the failure if the link cannot be built.
     */
    @JvmStatic
    fun buildLink(client: PaymentClient, builder: (Uri.Builder) -> Unit): LinkTask {
        val task = LinkTask()
        try {
            task.setResult(client.buildLink(builder))
        } catch (e: Exception) {
            task.setException(e)
        }
        return task
    }

    /**
     * The same countdown for the app's hand-written callbacks: [listener] is a plain Function0 and
     * [callback] a suspend lambda compiled as a Function2 of (text, continuation).
     */
    @JvmStatic
    @JvmName("launchCountdownWithCallbacks")
    fun launchCountdown(
        scope: CoroutineScope,
        intervalMillis: Long,
        listener: Function0<*>,
        callback: Function2<Any?, Any?, Any?>,
    ): Job = launchCountdown(scope, intervalMillis, { listener.invoke() }, { text ->
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> callback.invoke(text, continuation) }
    })

    /** launchCountdown$default for the app's suspend lambdas: [mask] bit 4 (or no [listener]) runs nothing at the end. */
    @JvmStatic
    fun startCountdown(
        scope: CoroutineScope,
        intervalMillis: Long,
        listener: Function0<*>?,
        callback: Function2<Any?, Any?, Any?>,
        mask: Int,
    ): Job = launchCountdown(scope, intervalMillis, if (mask and 4 != 0 || listener == null) ({ }) else listener, callback)

    /**
     * The countdown of the flash-sale screen: [callback] gets the time left once a second for [intervalMillis], then
     * [listener] runs (startCountdown with [mask] as its own).
     */
    @JvmStatic
    fun launchDelayed(scope: CoroutineScope, intervalMillis: Long, listener: Function0<*>?, callback: Function2<Any?, Any?, Any?>, mask: Int): Job =
        startCountdown(scope, intervalMillis, listener, callback, mask)
}
