package app.util

import androidx.lifecycle.Observer

/** An observer written as a lambda by the sheets and screens that follow a view model. */
fun interface LiveDataObserver<T> : Observer<T>
