// Stand-in for minified androidx.room.CoroutinesRoom: A runs a write in a transaction, z runs a cancellable read.
package app.actions

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

object h1_2 {
    @JvmStatic
    suspend fun <R> A(db: RoomDatabase, callable: Callable<R>): R = CoroutinesRoom.execute(db, true, callable)

    @JvmStatic
    suspend fun <R> z(db: RoomDatabase, signal: CancellationSignal, callable: Callable<R>): R =
        CoroutinesRoom.execute(db, false, signal, callable)
}
