// The shape app/ui3's ComposeLambda (kind 5, the help page) hands to background(): the served RectangleShape.
package app.concurrent

object CoroutineLaunchers {
    @JvmField
    val default: Any = androidx.compose.ui.graphics.RectangleShape
}
