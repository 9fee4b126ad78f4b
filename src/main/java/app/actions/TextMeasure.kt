/*
 * Builds a paragraph from text and style with xf.a_2.h, limited to maxLines, and packs two values
 * read from it into one Long.
 */
package app.actions

object TextMeasure {
    @JvmField
    val sampleText: String = kotlin.text.t_2.l(10, "H")

    @JvmStatic
    fun measureTextSize(
        style: z1.a0_2, density: l2.b_2,
            fontFamilyResolver: e2.r_2,
        text: String, maxLines: Int
    ): Long {
        val placeholders = nn.i0_2.b
        val paragraph = xf.a_2.h(text, style, jh.f_2.d(0, 0, 15), density, fontFamilyResolver, placeholders, maxLines, 64)
        return wh.i_2.c(ho.f0_2.v(paragraph.a.a()), ho.f0_2.v(paragraph.b()))
    }
}
