package database

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/** Runs [callable] on [database] in a transaction, off the caller's thread, and gives its result. */
suspend fun <R> runInDatabase(database: RoomDatabase, callable: Callable<R>): R =
    CoroutinesRoom.execute(database, true, callable)
