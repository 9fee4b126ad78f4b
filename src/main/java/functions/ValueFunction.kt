package functions

/** Maps one value to another. */
fun interface ValueFunction<T, R> {
    fun apply(value: T): R
}
