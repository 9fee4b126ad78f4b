// Stand-in for minified merged Compose statics (package xf): u0 = Updater.set (runs the setter on the value),
// r0 = painterResource (the drawable id, kept as the painter), V = a flow's first value, E = collects a flow,
// handing each value to the suspending action; h = Paragraph(text, style, constraints, density, font resolver,
// placeholders, maxLines), laid out with Android's StaticLayout (`ActionsParagraph`).
package xf

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

object a_2 {
    /** Size(width, height), packed as d1.f_2 reads it. */
    @JvmStatic
    fun i(width: Float, height: Float): Long = a6.f_2.L(width, height)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun u0(composer: o0.i_2, value: Any?, setter: Any?) {
        (setter as? Function2<Any?, Any?, Unit>)?.invoke(null, value)
    }

    @JvmStatic
    fun r0(drawableId: Int, composer: o0.i_2): Any = drawableId

    @JvmStatic
    suspend fun <T> E(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collect { action(it) }

    @JvmStatic
    suspend fun V(flow: Flow<*>): Any? = flow.first()

    @JvmStatic
    fun h(
        text: String, style: z1.a0_2, constraints: Long, density: androidx.compose.ui.unit.Density,
        fontFamilyResolver: e2.r_2, placeholders: List<*>, maxLines: Int, mask: Int
    ): ActionsParagraph = ActionsParagraph(text, style, constraints, density, maxLines)

    /** flowOf(value): a flow of the one value. */
    @JvmStatic
    fun W(value: Boolean): kotlinx.coroutines.flow.Flow<Boolean> = kotlinx.coroutines.flow.flowOf(value)
}
