// Stand-in for androidx.compose.runtime.Composition as callers hold it: takes its content, can be disposed and tells
// whether it was.
package runtime

interface CompositionHandle {
    fun isDisposed(): Boolean

    fun dispose()

    fun setContent(content: Any?)
}
