package scopes

import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine scope of a view model ([viewModelScope]: cancelled when the view model is
 * cleared), and the text setter of the generated bindings.
 */
object ViewModelScopes {

    @JvmStatic
    fun of(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** Sets the text only when it differs, so an unchanged binding does not relayout the view. */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        if (view.text?.toString() != text?.toString()) view.text = text
    }

    /** The boolean held by a Compose flag state. */
    @JvmStatic
    fun readFlag(state: state.MutableValue): Boolean = state.value as Boolean
}
