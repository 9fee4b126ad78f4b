// Stand-in for the Compose runtime's node updater (Updater.set) under the name the app's compiled lambdas call.
package nodeupdates

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object NodeUpdates {
    /** Updater.set: runs [setter] on the current node when it is new or [value] changed. */
    @JvmStatic
    fun <N, V> applyUpdate(composer: Composer, value: V, setter: N.(V) -> Unit) {
        Updater<N>(composer).set(value, setter)
    }
}
