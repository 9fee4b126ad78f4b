// Stand-in for a minified click lambda over a MutableState (package j0): kind 8 toggles a Boolean state.
package j0

class h_2(private val state: o0.i1_2<*>, private val kind: Int) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val value = state.value
        if (value is Boolean) (state as o0.i1_2<Any?>).value = !value
    }
}
