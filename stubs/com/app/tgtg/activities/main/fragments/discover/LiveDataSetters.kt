// Stand-in for the minified MutableLiveData.l (setValue) as the discover view model calls it.
package com.app.tgtg.activities.main.fragments.discover

import androidx.lifecycle.MutableLiveData

internal fun <T> MutableLiveData<T>.l(value: T) {
    this.value = value
}
