package functional

/** A callback taking two values (the tapped object and the adapter showing it). */
fun interface Consumer2 {
    fun accept(t: Any, u: Any)
}
