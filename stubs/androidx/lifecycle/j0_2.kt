// androidx.lifecycle.MutableLiveData under its minified name: d() reads the value (getValue), l(value) sets it (setValue), i(value) posts it (postValue).
package androidx.lifecycle

open class j0_2<T> : MutableLiveData<T> {
    constructor() : super()

    constructor(value: T) : super(value)

    fun d(): T? = getValue()

    fun l(value: T) {
        setValue(value)
    }

    fun i(value: T) {
        postValue(value)
    }
}
