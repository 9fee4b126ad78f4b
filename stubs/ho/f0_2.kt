// Compose text's ceilToIntPx under a minified name (ho.f0_2): v = a float size in pixels rounded up to whole pixels;
// h = a lazy layout's item drawn from its provider.
package ho

import kotlin.math.ceil

object f0_2 {
    @JvmStatic
    fun v(value: Float): Int = ceil(value).toInt()

    /** LazyLayoutPrefetcher(prefetchState, itemContentFactory, subcomposeLayoutState): nothing is laid out here, so
     * nothing is prefetched. */
    @JvmStatic
    fun f(prefetchState: Any?, itemContentFactory: Any?, subcomposeLayoutState: Any?, composer: o0.i_2, changed: Int) {
    }

    /** SkippableItem: draws item [index] of [key] from [items] (the saved state holder keeps nothing here). */
    @JvmStatic
    fun h(items: e0.q_2, stateHolder: Any?, index: Int, key: Any, composer: o0.i_2, changed: Int) {
        items.e(index, key, composer, changed)
    }

    /** AnimatedVisibility(visible, modifier, enter, exit, label, content): the content runs while [visible] (the stand-in
     * composer animates nothing). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(visible: Boolean, modifier: Any?, enter: Any?, exit: Any?, label: String?, content: Any?, composer: o0.i_2, changed: Int, defaults: Int) {
        if (visible) (content as Function3<Any?, Any?, Any?, Any?>).invoke(null, composer, 0)
    }

    /** ColumnScope.AnimatedVisibility(visibleState, ...): the content runs while the state's target is visible. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(scope: Any?, visibleState: w.k0_2, modifier: Any?, enter: Any?, exit: Any?, label: String?, content: Any?,
          composer: o0.i_2, changed: Int, defaults: Int) {
        if (visibleState.b.value) (content as Function3<Any?, Any?, Any?, Any?>).invoke(null, composer, 0)
    }
}
