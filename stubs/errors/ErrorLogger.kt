// Stand-in for the crash reporter's minified native-crash component: its name (null when there is none) and a call
// once it is ready.
package errors

interface ErrorLogger {
    fun getName(): String?

    fun onReady()
}
