// Stand-in for the minified MutableLiveData.i (postValue) as the browse view model's helpers call it.
package app.browse2

import androidx.lifecycle.MutableLiveData

internal fun <T> MutableLiveData<T>.i(value: T) {
    this.postValue(value)
}

// Stand-in for the minified MutableLiveData.l (setValue) as the browse view model's loaders call it.
internal fun <T> MutableLiveData<T>.l(value: T) {
    this.value = value
}
