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
}
