// Stand-in for the no-argument ZIndexElement() of the minified Compose UI that the demographics pager's compiled content
// puts on its progress box: an element drawing that box above its siblings (the real ZIndexElement is internal).
package androidx.compose.ui

fun ZIndexElement(): z0.k_2 = androidx.compose.foundation.layout.LayoutElement("zIndex", listOf(1f))
