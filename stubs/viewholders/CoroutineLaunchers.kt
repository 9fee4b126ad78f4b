// Stand-in for Compose UI's minified lookup of the view holder that a layout node places (viewHolderOf): the
// holder (app.compose.interop.m_2) whose node it is.
package viewholders

import app.compose.interop.m_2

object CoroutineLaunchers {
    @JvmStatic
    fun viewHolderOf(node: androidx.compose.ui.node.a_2): m_2 = (node as m_2.HolderNode).holder
}
