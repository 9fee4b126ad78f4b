// Minified members of real Compose and Material classes that y.SwitchLambda calls, as extensions in its package:
// a() on a pointer change = consume(); i on an AppBarLayout = its own list of offset listeners (the library keeps it
// private, so it is read by reflection; null until a listener is added).
package y

import androidx.compose.ui.input.pointer.PointerInputChange
import com.google.android.material.appbar.AppBarLayout

fun PointerInputChange.a() = consume()

@Suppress("UNCHECKED_CAST")
val AppBarLayout.i: MutableList<Any?>?
    get() = AppBarLayout::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(this) as MutableList<Any?>?

/** WindowInsets.ime on the stand-in composer. */
fun com.google.android.gms.internal.measurement.m0_2.Companion.v(composer: o0.i_2) = b0.SwitchLambdaImeInsets()

/** WindowInsets.getBottom(density). */
fun androidx.compose.foundation.layout.WindowInsets.b(density: l2.b_2): Int = getBottom(density)
