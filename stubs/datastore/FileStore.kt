// Stand-in for androidx.datastore.core.SingleProcessDataStore as its completion handler sees it: the state it
// publishes, its file, and the process-wide set of files in use (guarded by activeFilesLock).
package datastore

import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File

open class FileStore(private val produceFile: () -> File) {
    val state: StateHolder = StateHolder()

    private val file: File by lazy { produceFile() }

    fun resolveFile(): File = file

    /** The latest state of the store, published to its readers. */
    class StateHolder {
        val flow: MutableStateFlow<Any?> = MutableStateFlow(null)

        fun publish(value: Any?) {
            flow.value = value
        }
    }

    companion object {
        @JvmField
        val activeFiles: MutableSet<String> = LinkedHashSet()

        @JvmField
        val activeFilesLock: Any = Any()
    }
}
