/*
 * Adapts a Kotlin two-argument function to Consumer2. Kind 0 passes StoreInformation and
 * SupermarketAdapter, kind 1 passes DiscoverItem and SeltaRiaAdapter, and any other kind passes
 * DiscoverItemView and DiscoverAdapter2. The kind must match the wrapped function's real parameter
 * types, or the argument casts throw ClassCastException.
 */
package app.discover.view

import app.discover2.DiscoverAdapter2
import app.discover2.DiscoverItemView
import app.discover2.SeltaRiaAdapter
import app.discover2.SupermarketAdapter
import app.parcel.DiscoverItem
import com.app.tgtg.model.remote.item.StoreInformation
import app.callbacks.Consumer2

// kind selects the argument types the wrapped function is called with
class DispatchingBiConsumer(private val kind: Int, private val consumer: Function2<*, *, *>) : Consumer2 {
    /**
     * The function cast is unchecked because of erasure; only the casts on t and u are checked at
     * run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any, u: Any) {
        when (kind) {
            0 -> {
                (this.consumer as Function2<StoreInformation, SupermarketAdapter, *>).invoke(t as StoreInformation, u as SupermarketAdapter)
            }
            1 -> {
                (this.consumer as Function2<DiscoverItem, SeltaRiaAdapter, *>).invoke(t as DiscoverItem, u as SeltaRiaAdapter)
            }
            else -> {
                (this.consumer as Function2<DiscoverItemView, DiscoverAdapter2, *>).invoke(t as DiscoverItemView, u as DiscoverAdapter2)
            }
        }
    }
}
