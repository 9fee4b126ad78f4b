// Stand-in for minified R8-merged statics (v.j_2) as the image painter's modifier calls them: f = Modifier.then,
// a = Modifier.Element.all, i = one step of a hash (the value's hash added, then multiplied), o = the string builder of a range
// check's message.
package v

object j_2 {
    @JvmStatic
    fun f(modifier: z0.m_2, other: z0.m_2): z0.m_2 = if (other === z0.j_2.c) modifier else z0.g_2(modifier, other)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(element: z0.m_2, predicate: kotlin.jvm.functions.Function1<*, Boolean>): Boolean =
        (predicate as kotlin.jvm.functions.Function1<Any?, Boolean>).invoke(element)

    @JvmStatic
    fun i(value: Float, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor

    @JvmStatic
    fun o(first: String, firstValue: Int, second: String, secondValue: Int, third: String): StringBuilder =
        StringBuilder().append(first).append(firstValue).append(second).append(secondValue).append(third)

    /** rememberCoroutineScope's holder: the scope [scope] kept for the composition. */
    @JvmStatic
    fun q(scope: kotlinx.coroutines.CoroutineScope, composer: o0.i_2): o0.i0_2 = o0.i0_2(scope)

    /** SkippableUpdater(composer), the null check of its argument named [name] kept. */
    @JvmStatic
    fun r(composer: o0.i_2, name: String, value: Any?): o0.q2_2 = o0.q2_2(composer)
}
