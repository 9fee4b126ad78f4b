package app.callback

/** Told of one value, such as the flash-sale item a row's tap or heart is about. */
fun interface AnimationCallback {
    fun call(item: Any?)
}
