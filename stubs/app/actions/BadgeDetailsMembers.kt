// Members that app.actions.BadgeDetailsLambda calls under minified names on stand-in objects of other packages,
// declared here beside it (as extensions, so those shared files stay as they are): Animatable's factory, the field
// state's focus, TextRange, drawWithContent, the parameter checks, the composer's parent context, the app's image
// and button composables on the stand-in composer (which, like Text's p5_2.b, emit no node; the button draws its
// content), a Text overload that takes a missing text as empty, and the theme colours the sheet reads.
package app.actions

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Intrinsics

/** Animatable(initialValue) of a float. */
fun nk.d1_2.Companion.a(initialValue: Float): w.d_2 = w.d_2(Animatable(initialValue))

/** hasFocus: the stand-in field state keeps no focus, so none. */
fun j0.d2_2.b(): Boolean = false

/** TextRange(packed): the range packed in a Long, as the other z1.z_2 members take it. */
operator fun z1.z_2.invoke(packed: Long): Long = packed

/** drawWithContent(block). */
fun androidx.compose.ui.draw.a_2.f(modifier: z0.m_2, block: Function1<*, *>): z0.m_2 =
    modifier.f(androidx.compose.ui.draw.a_2.DrawElement("drawWithContent", listOf(block)))

/** Three checkNotNullParameter calls in one. */
fun c1.d_2.D(first: Any?, firstName: String, second: Any?, secondName: String, third: Any?, thirdName: String) {
    Intrinsics.checkNotNullParameter(first, firstName)
    Intrinsics.checkNotNullParameter(second, secondName)
    Intrinsics.checkNotNullParameter(third, thirdName)
}

/** parentContext. */
val o0.x_2.b: o0.BadgeDetailsParentContext
    get() = o0.BadgeDetailsParentContext()

/** An image loaded from [url] (the badge's picture): the stand-in composer emits no node for it. */
@Suppress("UNUSED_PARAMETER")
fun bf.g_2.a(url: String?, modifier: z0.m_2, composer: o0.i_2, changed: Int, defaults: Int) {
}

/**
 * Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content): the
 * stand-in composer emits no node for the button itself; its content (the row scope's composable) is drawn.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun a6.f_2.H(onClick: Function0<*>, modifier: z0.m_2, enabled: Boolean, shape: Any?, colors: ButtonColors,
             elevation: Any?, border: Any?, contentPadding: PaddingValues, interactionSource: Any?, content: Any,
             composer: o0.i_2, changed: Int, defaults: Int) {
    (content as Function3<Any?, Any?, Any?, Any?>).invoke(null, composer, 0)
}

/** Text with a text that may be missing: drawn as an empty one. */
fun androidx.compose.material3.p5_2.b(text: String?, modifier: z0.m_2?, color: Long, fontSize: Long, fontStyle: Any?,
    fontWeight: Any?, fontFamily: Any?, letterSpacing: Long, decoration: Any?, align: Any?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onLayout: Any?, style: Any?, composer: o0.i_2,
    changed: Int, changed1: Int, defaults: Int) = b(
    text ?: "", modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, decoration, align,
    lineHeight, overflow, softWrap, maxLines, minLines, onLayout, style, composer, changed, changed1, defaults
)

private fun packed(argb: Long): Long = Color(argb.toInt()).value.toLong()

/** The theme's accent green (titles, progress, buttons). */
val fe.a_2.b: Long get() = packed(0xFF00615F)

/** The grey of a secondary line (the date a badge was earned). */
val fe.a_2.r: Long get() = packed(0xFF6F6F6F)

/** The grey of a count not yet started and of its "/ max". */
val fe.a_2.s: Long get() = packed(0xFF9E9E9E)

/** The light track behind the progress bar. */
val fe.a_2.v: Long get() = packed(0xFFE0E0E0)

/** The dark grey of body text. */
val fe.a_2.q: Long get() = packed(0xFF212121)
