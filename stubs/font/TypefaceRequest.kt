// Stand-in for androidx.compose.ui.text.font.TypefaceRequest: the key a typeface is resolved and cached under.
package font

data class TypefaceRequest(
    val fontFamily: Any?,
    val fontWeight: Any?,
    val fontStyle: Any?,
    val fontSynthesis: Any?,
    val cacheKey: Any?,
)
