// Minified text-direction algorithm (first strong character): b(count, text) gives 0 for right-to-left, 1 for left-to-right, 2 when unknown.
package w4

interface d_2 {
    fun b(count: Int, text: CharSequence): Int
}
