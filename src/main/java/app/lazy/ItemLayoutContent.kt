/*
 * Holds every argument of one h1_2.e call and replays that call each time it is invoked with a
 * composer, so the same call can run again with the stored values.
 */
package app.lazy

import app.ui.screens.a1_2

import app.actions.h1_2

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import y.t0_2

class ItemLayoutContent(
    @JvmField val modifier: z0.m_2,
    @JvmField val state: d0.j0_2,
    @JvmField val itemContent: Function2<Any?, Any?, Any?>,
    @JvmField val contentPadding: a1_2,
    @JvmField val reverseLayout: Boolean,
    @JvmField val isVertical: Boolean,
    @JvmField val flingBehavior: t0_2,
    @JvmField val userScrollEnabled: Boolean,
    @JvmField val verticalArrangement: b0.g_2,
    @JvmField val horizontalArrangement: b0.e_2,
    @JvmField val content: Function1<Any?, Any?>,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
    @JvmField val defaults: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as o0.i_2
        (p2 as Number).toInt()
        // The int in p2 is type-checked and then dropped. The stored changed flags go through
        // a6.f_2.Y0 instead, with bit 0 forced on for the first set, so changed 6 becomes 7.
        h1_2.e(
            modifier,
            state,
            itemContent,
            contentPadding,
            reverseLayout,
            isVertical,
            flingBehavior,
            userScrollEnabled,
            verticalArrangement,
            horizontalArrangement,
            content,
            composer,
            a6.f_2.Y0(changed or 1),
            a6.f_2.Y0(changed1),
            defaults,
        )
        return Unit
    }
}
