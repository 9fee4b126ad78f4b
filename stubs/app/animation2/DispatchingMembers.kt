// Members that app.animation2.DispatchingLambda calls under minified names on served types, handed on to the real
// ones: a measure scope's roundToPx (J) and layout direction, a Job's cancel (a) and completion handler (A), a
// dispatcher's isDispatchNeeded (q0) and dispatch (o0), a Lifecycle's state (b), addObserver (a) and removeObserver
// (c), a State's isAtLeast (a), coil's error state's result (b) and its throwable (c), and the DataStore actor's
// message queue (d, WorkCommandHelper's channel).
package app.animation2

import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun r1.n0_2.J(dp: Float): Int = Math.round(dp * ((this as? Density)?.density ?: 1f))

val r1.n0_2.layoutDirection: LayoutDirection
    get() = (this as? IntrinsicMeasureScope)?.layoutDirection ?: LayoutDirection.Ltr

fun Job.a(cause: java.util.concurrent.CancellationException) = cancel(cause)

fun Job.A(handler: (Throwable?) -> Unit) = invokeOnCompletion(handler)

fun CoroutineDispatcher.q0(): Boolean = isDispatchNeeded(EmptyCoroutineContext)

fun CoroutineDispatcher.o0(context: CoroutineContext, block: Runnable) = dispatch(context, block)

fun Lifecycle.b(): Lifecycle.State = currentState

fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)

fun Lifecycle.c(observer: LifecycleObserver) = removeObserver(observer)

fun Lifecycle.State.a(state: Lifecycle.State): Boolean = isAtLeast(state)

val coil.compose.AsyncImagePainter.State.Error.b: coil.request.ErrorResult get() = result

val coil.request.ErrorResult.c: Throwable get() = throwable

val app.holder.WorkCommandHelper.d: Any? get() = list
