package editdata

import androidx.lifecycle.MutableLiveData

/** A profile field's value as last set on the edit screen, observable through [store]. */
class FieldCache {
    val store = FieldStore()
}

/** The observable value of a [FieldCache]: store(value) sets it (on the main thread). */
class FieldStore : MutableLiveData<String?>() {
    fun store(value: String?) {
        setValue(value)
    }
}
