// Compose UI's pointerInput(key, block) modifier factory as app/ui3's ComposeLambda calls it: an element that keeps
// its key and the suspending block the pointer events run through.
package input

object ModifierLabel {
    @JvmStatic
    fun create(modifier: z0.m_2, key: Any?, block: Any?): z0.m_2 =
        modifier.f(androidx.compose.foundation.layout.LayoutElement("pointerInput", listOf(key, block)))
}
