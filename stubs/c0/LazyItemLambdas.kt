// The app's merged lambdas of a lazy item (minified, package c0), one branch per kind that its callers build:
// k_2 kind 1 = the content of item [index] of a lazy provider, l_2 kind 1 = the restart of that item's group.
package c0

import app.lazy.LazyItemProvider
import app.ui.lazy.IntervalContent
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4

/** The item's content: its interval's content at the item's place in the interval, where that content draws. */
class k_2(
    @JvmField val provider: Any?,
    @JvmField val index: Int,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            1 -> {
                val itemProvider = provider as LazyItemProvider
                val interval = itemProvider.intervalContent.t0().intervalForIndex(index)
                val content = interval.key as IntervalContent
                // An interval's content draws where it is a composable of (scope, index in the interval).
                (content as? Function4<Any?, Int, Any?, Int, Any?>)
                    ?.invoke(itemProvider.intervalContent, index - interval.startIndex, composer, 0)
            }
        }
        return Unit
    }
}

/** The restart of item [index]'s group: draws it again with the flags it was first drawn with. */
class l_2(
    @JvmField val index: Int,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
    @JvmField val provider: Any?,
    @JvmField val key: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            1 -> (provider as LazyItemProvider).e(index, key!!, composer as o0.i_2, a6.f_2.Y0(this.changed or 1))
        }
        return Unit
    }
}
