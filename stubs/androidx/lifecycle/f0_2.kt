// Stand-in for the minified LiveData base (AndroidX lifecycle): g/h are onActive/onInactive, l sets the value.
package androidx.lifecycle

abstract class f0_2<T> : MutableLiveData<T>() {
    open fun g() {}

    open fun h() {}

    fun l(value: T) {
        setValue(value)
    }

    override fun onActive() {
        g()
    }

    override fun onInactive() {
        h()
    }
}
