package app.db

import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs a database write in one transaction, off the main thread.
 */
object DatabaseRunner {

    suspend fun <T> execute(database: RoomDatabase, callable: Callable<T>): T =
        withContext(Dispatchers.IO) {
            database.runInTransaction(callable)
        }
}
