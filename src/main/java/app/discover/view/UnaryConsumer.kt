/*
 * Adapts a one-argument function to AnimationCallback. Kinds 0 and 1 pass a nullable DiscoverItem,
 * kind 2 passes a DiscoverAdapter2, and other kinds pass an Editable. All the casts allow null, so
 * a null argument reaches the function unchanged. BucketAdapter uses kind 0 for flash-sale
 * favorites and kinds 1 and 2 for default buckets.
 */
package app.discover.view

import android.text.Editable
import animation.AnimationCallback
import app.discover2.DiscoverAdapter2
import app.parcel.DiscoverItem

// kind selects the argument type the wrapped function is called with
class UnaryConsumer(private val kind: Int, private val callback: Function1<*, *>) : AnimationCallback {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?) {
        when (kind) {
            0 -> {
                (this.callback as Function1<DiscoverItem?, *>).invoke(t as DiscoverItem?)
            }

            1 -> {
                (this.callback as Function1<DiscoverItem?, *>).invoke(t as DiscoverItem?)
            }

            2 -> {
                (this.callback as Function1<DiscoverAdapter2?, *>).invoke(t as DiscoverAdapter2?)
            }

            else -> {
                (this.callback as Function1<Editable?, *>).invoke(t as Editable?)
            }
        }
    }
}
