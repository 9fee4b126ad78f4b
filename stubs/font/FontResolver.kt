// Stand-in for androidx.compose.ui.text.font.FontFamilyResolverImpl's resolve(TypefaceRequest): a state holding the
// resolved typeface.
package font

import androidx.compose.runtime.State

fun interface FontResolver {
    fun resolve(request: TypefaceRequest): State<Any>
}
