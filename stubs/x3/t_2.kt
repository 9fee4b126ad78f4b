// Stand-in for the minified DataStore implementation (package x3): c(transform) is updateData, handed on to a real
// DataStore; the app's continuations re-enter it when they resume.
package x3

import androidx.datastore.core.DataStore

class t_2<T>(private val delegate: DataStore<T>) {
    @Suppress("UNCHECKED_CAST")
    suspend fun c(transform: Any?): T = delegate.updateData(transform as suspend (T) -> T)
}
