// Stand-in for a minified androidx.room helper: runs a cache write (CacheWriteTask) or an order write (OrderWriteTask)
// in one transaction of its database; the order write suspends until Room's executor has run it.
package app.actions

import androidx.room.RoomDatabase
import app.CacheWriteTask
import java.util.concurrent.Callable

object ContextHelper {
    @JvmStatic
    fun runWrite(database: RoomDatabase, task: CacheWriteTask) {
        database.runInTransaction { task.runWrite() }
    }

    /** Runs [task] in a transaction off the main thread (as Room's CoroutinesRoom.execute). */
    suspend fun runInTransaction(database: RoomDatabase, task: Callable<*>) {
        h1_2.A(database, task)
    }
}
