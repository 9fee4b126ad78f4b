// Minified library service that can be shut down.
package y

interface f1_2 {
    fun shutdown()
}
