// Stand-in for the pooling-container listener holder a view keeps in a tag (customview-poolingcontainer).
package pooling

import androidx.customview.poolingcontainer.PoolingContainerListener

class PoolingListenerHolder {
    val listeners: ArrayList<PoolingContainerListener> = ArrayList()

    /** Tells every listener the view is released from its pool, newest first. */
    fun onRelease() {
        for (i in listeners.indices.reversed()) listeners[i].onRelease()
    }
}
