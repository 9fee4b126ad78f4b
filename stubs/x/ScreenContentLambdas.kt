// Stand-in for the minified merged zero-argument lambda class x.d_2 that app.ui.screens.ScreenContent builds: kind 9
// sends a state observer's waiting changes (x0.z_2.sendNotifications).
package x

class d_2(@JvmField val kind: Int, @JvmField val capture: Any?) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            9 -> (capture as x0.z_2).sendNotifications()
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
