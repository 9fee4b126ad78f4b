package app.db

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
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

    /** Runs a read off the main thread, outside a transaction; cancelling the caller cancels it through [signal]. */
    suspend fun <T> executeCancellable(database: RoomDatabase, signal: CancellationSignal, callable: Callable<T>): T =
        CoroutinesRoom.execute(database, false, signal, callable)
}
