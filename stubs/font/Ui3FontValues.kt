// Compose text's font values as app/ui3's ComposeLambda (kind 3, a typeface span) reads them: FontStyle
// (0 = normal, 1 = italic), FontSynthesis (0 = none, 1 = all, 2 = weight, 3 = style) and FontWeight (100 to 900).
package font

data class FontStyle(@JvmField val value: Int)

data class FontSynthesis(@JvmField val value: Int)

data class FontWeight(@JvmField val weight: Int) {
    companion object {
        @JvmField
        val normal = FontWeight(400)
    }
}
