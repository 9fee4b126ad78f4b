package app.orderview.actions

import androidx.lifecycle.MutableLiveData

/** Sets [value] at once; for callers already on the main thread (the view model's scope). */
fun <T> MutableLiveData<T>.post(value: T) {
    this.value = value
}

/** Hands [value] to the main thread; observers get it on its next turn. */
fun <T> MutableLiveData<T>.postAsync(value: T) {
    postValue(value)
}
