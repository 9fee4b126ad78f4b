// Stand-in for a minified androidx.room helper: runs a cache write (CacheWriteTask) in one transaction of its database.
package app.actions

import androidx.room.RoomDatabase
import app.CacheWriteTask

object ContextHelper {
    @JvmStatic
    fun runWrite(database: RoomDatabase, task: CacheWriteTask) {
        database.runInTransaction { task.runWrite() }
    }
}
