package components

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** The activity component's entry point for view models: the factory that builds the app's view models. */
interface ComponentCreator {
    fun getActivityFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory
}
