// Stand-in for the biometric view model's minified live data: G(value) sets the value on the main thread or posts it.
package androidx.biometric

import android.os.Looper
import androidx.lifecycle.MutableLiveData

class w_2<T> : MutableLiveData<T>() {
    fun G(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }
}
