package components

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** The fragment component's entry point for view models: the factory that builds the app's view models. */
interface ComponentCreatorBuilder {
    fun getFragmentFactory(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory
}
