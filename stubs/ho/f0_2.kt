// Compose text's ceilToIntPx under a minified name (ho.f0_2): v = a float size in pixels rounded up to whole pixels.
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
}
