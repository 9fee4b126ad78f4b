/*
 * Wraps one of two text composables in a two-argument lambda. Kind 0 forwards to j0.h1_2.a with a
 * z1.e_2 text and a z1.a0_2 style. Any other kind forwards to jf.k_2.i with a String and a
 * Function0. Each public constructor fixes kind and puts the style or the dismiss callback into
 * styleOrAction, so render's casts match what was stored.
 */
package app.actions

import kotlin.jvm.internal.Lambda

class TextLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val modifier: z0.m_2,
    @JvmField val text: CharSequence,
    @JvmField val lineLimit: Int,
    @JvmField val linesRows: Int,
    @JvmField val styleOrAction: Any?,
    @JvmField val onAction: Function1<*, *>,
    @JvmField val onClick: Function<*>,
    @JvmField val enabled: Boolean,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    constructor(
        modifier: z0.m_2,
        text: String,
        lineLimit: Int,
        linesRows: Int,
        onDismiss: Function0<*>,
        onAction: Function1<*, *>,
        onClick: Function0<*>,
        enabled: Boolean,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(1, modifier, text, lineLimit, linesRows, onDismiss, onAction, onClick, enabled, changedFlags, defaultFlags)

    constructor(
        text: z1.e_2,
        modifier: z0.m_2,
        style: z1.a0_2,
        enabled: Boolean,
        lineLimit: Int,
        linesRows: Int,
        onAction: Function1<*, *>,
        onClick: Function1<*, *>,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(0, modifier, text, lineLimit, linesRows, style, onAction, onClick, enabled, changedFlags, defaultFlags)

    /**
     * changedFlags is ORed with 1 before a6.f_2.Y0 on both paths, so 4 becomes 5 and 5 stays 5;
     * defaultFlags passes through unchanged.
     */
    fun render(composer: o0.i_2, changed: Int) {
        when (kind) {
            0 -> j0.h1_2.a(
                text as z1.e_2, modifier, styleOrAction as z1.a0_2, enabled, lineLimit, linesRows, onAction,
                onClick as Function1<*, *>, composer, a6.f_2.Y0(changedFlags or 1), defaultFlags
            )
            else -> jf.k_2.i(
                modifier, text as String, lineLimit, linesRows, styleOrAction as Function0<*>, onAction,
                onClick as Function0<*>, enabled, composer, a6.f_2.Y0(changedFlags or 1), defaultFlags
            )
        }
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // Both branches make the same call, so kind matters only inside render.
            0 -> render(p1 as o0.i_2, (p2 as Number).toInt())
            else -> render(p1 as o0.i_2, (p2 as Number).toInt())
        }
    }
}
