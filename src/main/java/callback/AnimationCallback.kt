package callback

/** Receives one value, for example the view a listener was called for. */
fun interface AnimationCallback<T> {
    fun accept(obj: T)
}
