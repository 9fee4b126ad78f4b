// Stand-in for the minified merged content lambda (o0.v_2) that app.ui.screens.ScreenContent's server selector fades
// in: kind 2 draws one row a server of the list (its state), the chosen server's row selected; a tap chooses it.
package o0

import app.serverselector.ServerSelectorFragment
import com.app.tgtg.model.remote.Server

class v_2(@JvmField val kind: Int, @JvmField val fragment: ServerSelectorFragment, @JvmField val servers: l3_2<*>, @JvmField val chosen: l3_2<*>) :
    Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        (servers.value as List<*>?).orEmpty().forEach { server ->
            fragment.w(server as Server, server == chosen.value, fragment::selectServer, composer as i_2, 0)
        }
    }
}
