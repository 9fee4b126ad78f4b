// Stand-in for the minified androidx.lifecycle CoroutineLiveData built by Flow.asLiveData(): a LiveData holding the flow's latest value while observed.
package app.navigation

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow

class i0_2<T>(flow: Flow<T>) : MediatorLiveData<T>() {
    init {
        addSource(flow.asLiveData()) { value = it }
    }
}
