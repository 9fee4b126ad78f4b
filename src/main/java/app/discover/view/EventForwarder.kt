/*
 * Adapts an AnimationCallback event to one of two handlers on a DefaultBucketView, casting the
 * untyped event to the type that handler expects.
 */
package app.discover.view

import app.anim.AnimationCallback
import app.discover2.DiscoverItemView
import app.parcel.DiscoverItem

// Kind 0 forwards to the owner's consumer, any other kind to its callback
class EventForwarder(private val owner: DefaultBucketView, private val kind: Int) :
    AnimationCallback {
    
    override fun onAnimation(event: Any?) {
        when (kind) {
            0 -> {
                // The nullable cast lets a null event through, but a non-null event of another
                // type throws ClassCastException.
                val itemView = event as DiscoverItemView?
                owner.consumer?.accept(itemView, owner.argument)
            }
            else -> {
                val item = event as DiscoverItem?
                owner.callback?.onAnimation(item)
            }
        }
    }
}
