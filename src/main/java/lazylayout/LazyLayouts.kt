/*
 * Wraps foundation's LazyLayout for callers that pass untyped arguments and a raw composer. The
 * item provider lambda's result becomes foundation's provider interface, either cast directly or
 * wrapped in AppItemProvider, which forwards count, keys, content types, index lookup and item
 * drawing to the app's own provider. runComposable runs the layout on the given composer.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package lazylayout

import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints
import app.ui.lazy.PrefetchState
import orderui.OrderComposables.runComposable

/** The lazy layout drawn on the composer that the content lambdas pass on. */
object LazyLayouts {
    /**
     * Foundation's LazyLayout over the items of [itemProvider] (the app's item provider, or foundation's), measured by
     * [measurePolicy] and prefetched through [prefetchState].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun lazyLayout(itemProvider: Function0<*>?, modifier: Modifier?, prefetchState: PrefetchState?, measurePolicy: Function2<*, *, *>?,
                   composer: Composer?, changed: Int, defaults: Int) =
        runComposable(composer!!, changed) {
            // The provider lambda is called inside foundation's lambda, so a fresh wrapper may be
            // built on each request; a null modifier falls back to Modifier.
            LazyLayout({ asFoundationProvider(itemProvider!!.invoke()) }, modifier ?: Modifier, prefetchState?.state,
                measurePolicy as LazyLayoutMeasureScope.(Constraints) -> MeasureResult)
        }

    /**
     * Any other value, null included, fails the cast and throws.
     */
    private fun asFoundationProvider(provider: Any?): LazyLayoutItemProvider =
        provider as? LazyLayoutItemProvider ?: AppItemProvider(provider as app.ui.lazy.LazyLayoutItemProvider)

    /** The app's item provider under foundation's interface. */
    private class AppItemProvider(private val provider: app.ui.lazy.LazyLayoutItemProvider) : LazyLayoutItemProvider {
        override val itemCount: Int get() = provider.itemCount

        // Draws through the composer current at this point, passing 0 as the changed flags.
        @Composable
        override fun Item(index: Int, key: Any) = provider.renderItem(index, key, currentComposer, 0)

        override fun getContentType(index: Int): Any? = provider.getContentType(index)

        override fun getKey(index: Int): Any = provider.getKey(index)

        override fun getIndex(key: Any): Int = provider.getIndexOf(key)
    }
}
