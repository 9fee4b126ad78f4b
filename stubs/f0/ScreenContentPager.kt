// Stand-ins for the minified pager pieces (package f0) that app.ui.screens.ScreenContent kind 7 calls:
// m0_2.a = rememberPagerState(pageCount) (a DefaultPagerState, as y.SwitchLambda kind 17 hands it on), m_2 = the pager's back step (the page before, on the remembered scope).
package f0

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object m0_2 {
    @JvmStatic
    fun a(pageCount: Function0<Int>, composer: o0.i_2): i0_2 = i0_2(0, 0f) { pageCount() }
}

class m_2(@JvmField val pager: g0_2, @JvmField val scope: CoroutineScope) : Function0<Unit> {
    override fun invoke() {
        scope.launch { g0_2.g(pager, pager.i() - 1) }
    }
}
