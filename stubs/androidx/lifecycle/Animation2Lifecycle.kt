// Lifecycle names that app.animation2.DispatchingLambda uses (kinds 17 and 19): the real Lifecycle, its State, its
// observers (the owner, y_2, is in MultiTypeHolderLifecycle.kt); the observer withStateAtLeast registers; and o1_2,
// the Runnable that removes an observer from a lifecycle on the dispatcher's thread (kind 1).
package androidx.lifecycle

typealias r_2 = Lifecycle.State

typealias s_2 = Lifecycle

typealias x_2 = LifecycleObserver

typealias `WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1` = LifecycleEventObserver

class o1_2(private val lifecycle: Lifecycle, private val observer: LifecycleObserver, private val kind: Int) : Runnable {
    override fun run() {
        lifecycle.removeObserver(observer)
    }
}
