// Compose's Animatable as app/ui3's ComposeLambda makes it for the magnifier's offset: its value, and the state that
// reads it.
package animation

class Animatable(initial: geometry.Offset, private val converter: Any?, private val threshold: geometry.Offset,
                 private val mask: Int) {
    private val current = androidx.compose.runtime.mutableStateOf<Any?>(initial)

    /** The animation's state: the current value. */
    val state: runtime.State = object : runtime.UserRepository {
        override val value: Any? get() = current.value
    }

    fun snapTo(target: geometry.Offset) {
        current.value = target
    }
}
