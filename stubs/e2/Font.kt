// Stand-ins for minified androidx.compose.ui.text.font classes (package e2): FontFamily, FontWeight, FontStyle,
// FontSynthesis, the family resolver and the immutable typeface result; only the members the app's lambdas use.
package e2

/** FontFamily. */
open class s_2

/** FontWeight: [weight] from 1 to 1000. */
class d0_2(@JvmField val weight: Int) {
    companion object {
        /** FontWeight.Normal. */
        @JvmField
        val g = d0_2(400)

        /** FontWeight.SemiBold. */
        @JvmField
        val i = d0_2(600)
    }
}

/** FontFamily.Resolver. */
interface r_2

/** FontStyle (value class): a = 0 normal, 1 italic. */
class z_2(@JvmField val a: Int)

/** FontSynthesis (value class): a = the synthesis flags. */
class a0_2(@JvmField val a: Int)

/** TypefaceResult.Immutable: a typeface known at once (a State holding it). */
class o0_2(override val value: Any) : o0.l3_2<Any>

/** FontFamilyResolverImpl: b(family, weight, style, synthesis) resolves a typeface result. */
open class t_2 : r_2 {
    open fun b(family: s_2?, weight: d0_2, style: Int, synthesis: Int): Any =
        o0_2(android.graphics.Typeface.create(android.graphics.Typeface.DEFAULT, styleOf(weight, style)))

    private fun styleOf(weight: d0_2, style: Int): Int {
        val bold = weight.weight >= 600
        val italic = style == 1
        return when {
            bold && italic -> android.graphics.Typeface.BOLD_ITALIC
            bold -> android.graphics.Typeface.BOLD
            italic -> android.graphics.Typeface.ITALIC
            else -> android.graphics.Typeface.NORMAL
        }
    }
}
