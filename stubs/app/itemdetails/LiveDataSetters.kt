// Stand-in for the minified MutableLiveData.i (postValue) as the delivered products' location check calls it.
package app.itemdetails

import androidx.lifecycle.MutableLiveData

internal fun <T> MutableLiveData<T>.i(value: T) {
    this.postValue(value)
}
