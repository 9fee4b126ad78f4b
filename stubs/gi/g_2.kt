// Stand-in for Play services' minified task (gi.g_2) as the crash reporter's settings fetch reads it: n() tells
// whether it succeeded, i() the exception it failed with.
package gi

abstract class g_2 {
    abstract fun n(): Boolean

    abstract fun i(): Exception?
}
