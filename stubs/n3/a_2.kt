// Stand-in for a minified single-method callback of AndroidX core (a Consumer): a(value) receives the value.
package n3

fun interface a_2<T> {
    fun a(value: T)
}
