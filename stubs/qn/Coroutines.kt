// Minified names of kotlin.coroutines types (package qn) for Kotlin callers: f_2 = Continuation, l_2 = EmptyCoroutineContext
// (b = its INSTANCE), j_2 = CoroutineContext.Element.
package qn

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias f_2 = kotlin.coroutines.Continuation<Any?>

typealias j_2 = CoroutineContext.Element

object l_2 {
    @JvmField
    val b: CoroutineContext = EmptyCoroutineContext
}
