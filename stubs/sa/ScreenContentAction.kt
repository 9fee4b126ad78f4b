// Stand-ins for the minified pair that app.ui.screens.ScreenContent kind 15 builds: a screen's state (sa.e_2), of
// which nothing else is known than the action it runs, and the merged lambda (sa.b_2) that runs it on a tap.
package sa

/** A state whose [a] is the action a tap on the drawn control runs. */
fun interface e_2 {
    fun a()
}

/** The tap of kind 1: runs the state's action. */
class b_2(@JvmField val state: e_2, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() = state.a()
}
