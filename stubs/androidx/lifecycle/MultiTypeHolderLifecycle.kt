// Stand-ins for AndroidX lifecycle classes under their minified names, as app.holder.MultiTypeHolder
// uses them: the service lifecycle dispatcher's registry and posted event (a0_2, f1_2, q_2), and the
// view model provider's store, factory and owner (g1_2, j1_2, l_2, l1_2, m1_2, n1_2). Where the
// library's own type serves, the name is an alias of it.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

typealias y_2 = LifecycleOwner

typealias a0_2 = LifecycleRegistry

typealias q_2 = Lifecycle.Event

typealias j1_2 = ViewModelProvider.Factory

typealias l_2 = HasDefaultViewModelProviderFactory

/** Posts one lifecycle event to the registry, once. */
class f1_2(private val registry: a0_2, private val event: q_2) : Runnable {
    private var wasExecuted = false

    override fun run() {
        if (!wasExecuted) {
            registry.handleLifecycleEvent(event)
            wasExecuted = true
        }
    }
}

/** A view model whose clearing its store can call. */
abstract class g1_2 : ViewModel() {
    public override fun onCleared() {
        super.onCleared()
    }
}

/** A factory told when a kept view model is handed out again. */
open class l1_2 {
    open fun onRequery(viewModel: g1_2) {
    }
}

/** The store of view models by key. */
class m1_2 {
    @JvmField
    val a: MutableMap<String, g1_2> = LinkedHashMap()

    fun clear() {
        for (viewModel in a.values) {
            viewModel.onCleared()
        }
        a.clear()
    }
}

/** An owner of a view model store; one that is also an l_2 gives its own factory and extras. */
interface n1_2 {
    val viewModelStore: m1_2
}

