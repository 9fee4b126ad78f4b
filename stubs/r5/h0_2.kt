// androidx.lifecycle's ViewModel scope (ViewModelKt.getViewModelScope) under its minified name: o0 = viewModelScope.
// Merged into the same class: a0 = a composition-local consumer node's currentValueOf, G = the node walk's pop.
package r5

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

object h0_2 {
    @JvmStatic
    fun o0(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** currentValueOf(local) of a composition-local consumer node. */
    @JvmStatic
    fun a0(node: x.v0_2, local: Any?): Any? = node.a(local)

    /** The last node pushed on [stack], removed; null when there is no stack or it is empty. */
    @JvmStatic
    fun G(stack: p0.g_2?): z0.l_2? = if (stack == null || stack.d == 0) null else stack.k() as z0.l_2?

    /** IntOffset(x, y) packed as the layout stand-ins read it: x in the high 32 bits, y in the low. */
    @JvmStatic
    fun k(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
}
