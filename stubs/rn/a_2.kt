// kotlin.coroutines.intrinsics.CoroutineSingletons for Kotlin callers (package rn): COROUTINE_SUSPENDED is the real marker.
package rn

object a_2 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
