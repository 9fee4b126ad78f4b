// Plain stand-ins for minified material3 pieces that y.SwitchLambda drives on the stand-in composer: x2_2.a =
// Scaffold (its top bar, bottom bar, then its content with the content's padding); s5_2 = TopAppBarScrollBehavior
// (e = the nested scroll connection the page's scrolling goes through; nothing collapses here).
package androidx.compose.material3

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

object x2_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: z0.m_2?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
          fabPosition: Int, containerColor: Long, contentColor: Long, contentInsets: Any?, content: Any?,
          composer: o0.i_2, changed: Int, defaults: Int) {
        (topBar as Function2<Any?, Any?, Any?>?)?.invoke(composer, 0)
        (bottomBar as Function2<Any?, Any?, Any?>?)?.invoke(composer, 0)
        (content as Function3<Any?, Any?, Any?, Any?>).invoke(
            androidx.compose.foundation.layout.PaddingValues(androidx.compose.ui.unit.Dp(0f)), composer, 0
        )
    }
}

class s5_2 {
    @JvmField
    val e: NestedScrollConnection = object : NestedScrollConnection {}
}
