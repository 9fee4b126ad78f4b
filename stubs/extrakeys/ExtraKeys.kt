// The view model provider's key of the view model's key in its creation extras (lifecycle's VIEW_MODEL_KEY).
package extrakeys

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

object ExtraKeys {
    @JvmField
    val viewModelKey: CreationExtras.Key<String> = ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY
}
