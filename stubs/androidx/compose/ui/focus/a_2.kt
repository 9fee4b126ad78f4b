// Plain stand-in for minified androidx.compose.ui.focus statics: k = focusRequester(modifier, requester), which adds an
// element that keeps the requester.
package androidx.compose.ui.focus

object a_2 {
    class FocusRequesterElement(@JvmField val requester: FocusRequester) : z0.k_2

    @JvmStatic
    fun k(modifier: z0.m_2, requester: FocusRequester): z0.m_2 = modifier.f(FocusRequesterElement(requester))
}
