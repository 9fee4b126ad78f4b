// Stand-in for the minified setters that the add-voucher coroutine calls: MutableStateFlow.k (value =)
// and MutableLiveData.i (postValue), as app/browse2/LiveDataSetters.kt has the latter for the browse helpers.
package ui.listeners

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow

internal fun <T> MutableStateFlow<T>.k(value: T) {
    this.value = value
}

internal fun <T> MutableLiveData<T>.i(value: T) {
    this.postValue(value)
}
