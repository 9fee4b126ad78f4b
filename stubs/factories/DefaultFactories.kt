// The view model provider's default factory (lifecycle's), which makes a model by its no-argument constructor.
package factories

import androidx.lifecycle.ViewModelProvider

object DefaultFactories {
    @JvmStatic
    fun defaultFactory(): ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()
}
