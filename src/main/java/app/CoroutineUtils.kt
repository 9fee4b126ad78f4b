package app

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.room.Room
import androidx.room.RoomDatabase
import java.io.File
import kotlinx.coroutines.CoroutineScope

object CoroutineUtils {

    /**
     * A DataStore kept in the file produceFile gives, running migrations before the first read.
     */
    @JvmStatic
    fun <T> createDataStore(
        serializer: Serializer<T>,
        migrations: List<DataMigration<T>>,
        scope: CoroutineScope,
        produceFile: () -> File,
    ): DataStore<T> = DataStoreFactory.create(
        serializer = serializer,
        migrations = migrations,
        scope = scope,
        produceFile = produceFile,
    )

    @JvmStatic
    fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String): RoomDatabase.Builder<T> =
        Room.databaseBuilder(context, klass, name)
}
