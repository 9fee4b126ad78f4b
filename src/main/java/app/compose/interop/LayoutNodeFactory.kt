/*
 * Supplies a layout node on demand. Each invoke builds a new m_2 holder from the stored context,
 * config block, hub, view and endAction, and returns that holder's layoutNode.
 */
package app.compose.interop

import android.content.Context
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import app.compose.interop.m_2
import o0.a0_2
import o0.k_2
import w0.j_2

// Creates a view holder and hands out its layout node.
class LayoutNodeFactory(
    @JvmField val context: Context,
    @JvmField val configBlock: Function1<Any?, Unit>,
    rendererOwnerHub: k_2,
    @JvmField val view: j_2,
    @JvmField val endAction: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * The argument received as k_2 is stored under the wider type a0_2 without conversion.
     */
    @JvmField
    val rendererOwnerHub: a0_2 = rendererOwnerHub

    override fun invoke(): Any? =
        m_2(context, configBlock, rendererOwnerHub, view, endAction).layoutNode
}
