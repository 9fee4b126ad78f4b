package app.holder

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.ViewModelComponentImpl
import app.di.ViewModelInstanceProvider
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/**
 * The activity's view-model factory: a view model whose class name is among [keys] is built by the
 * view-model component, through the provider whose id is the name's position (both are in the same
 * order); any other goes to the default factory.
 */
class ResourceHolder(
    private val keys: Set<String>,
    private val builder: ViewModelComponentBuilder,
) {
    fun fromActivity(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        factory(delegate)

    /** The same factory for a fragment's view models. */
    fun fromFragment(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        factory(delegate)

    private fun factory(delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                val id = keys.indexOf(modelClass.name)
                if (id < 0) return delegate.create(modelClass, extras)
                val component = builder.savedStateHandle(extras.createSavedStateHandle()).build() as ViewModelComponentImpl
                return modelClass.cast(ViewModelInstanceProvider(component.singletonC, component, id).get())!!
            }
        }
}
