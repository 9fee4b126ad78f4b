// androidx.lifecycle's ViewModel scope (ViewModelKt.getViewModelScope) under its minified name: o0 = viewModelScope.
package r5

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

object h0_2 {
    @JvmStatic
    fun o0(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
