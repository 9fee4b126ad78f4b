package app.rating.callbacks

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The minified MutableStateFlow setter (k: set value) that the pager screen's answer lambdas were compiled with, on the
 * view model's answer flows; like the compiled call, it takes the value unchecked.
 */
@Suppress("UNCHECKED_CAST")
fun StateFlow<*>.k(value: Any?) {
    (this as MutableStateFlow<Any?>).value = value
}
