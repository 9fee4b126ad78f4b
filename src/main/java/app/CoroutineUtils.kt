package app

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import com.app.tgtg.model.remote.order.Order
import com.app.tgtg.model.remote.order.OrderState
import java.io.File
import kotlinx.coroutines.CoroutineScope

object CoroutineUtils {

    /** The activity's view-model factory, from its generated component. */
    @JvmStatic
    fun getActivityFactory(
        activity: androidx.activity.ComponentActivity,
        delegate: androidx.lifecycle.ViewModelProvider.Factory,
    ): androidx.lifecycle.ViewModelProvider.Factory =
        ((activity as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent() as components.ComponentCreator)
            .getActivityFactory(activity, delegate)

    /** The fragment's view-model factory, from its generated component. */
    @JvmStatic
    fun getFragmentFactory(
        fragment: androidx.fragment.app.Fragment,
        delegate: androidx.lifecycle.ViewModelProvider.Factory,
    ): androidx.lifecycle.ViewModelProvider.Factory =
        ((fragment as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent() as components.ComponentCreatorBuilder)
            .getFragmentFactory(fragment, delegate)

    /** [getFragmentFactory] under the name some fragments use. */
    @JvmStatic
    fun createViewModelFactory(
        fragment: androidx.fragment.app.Fragment,
        delegate: androidx.lifecycle.ViewModelProvider.Factory,
    ): androidx.lifecycle.ViewModelProvider.Factory = getFragmentFactory(fragment, delegate)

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

    /**
     * Sets the stored order's state in one transaction and marks whether the change is still to
     * be sent (needsSync); returns the order as stored after the change, or null when no order
     * has that id.
     */
    @JvmStatic
    suspend fun stateChangeById(dao: OrderDao, orderId: String, state: OrderState, needsSync: Boolean): Order? {
        dao.database.withTransaction {
            val stateStatement = dao.updateOrderState.acquire()
            try {
                stateStatement.bindString(1, state.name)
                stateStatement.bindString(2, orderId)
                stateStatement.executeUpdateDelete()
            } finally {
                dao.updateOrderState.release(stateStatement)
            }
            val syncStatement = dao.updateOrderNeedsSync.acquire()
            try {
                syncStatement.bindLong(1, if (needsSync) 1L else 0L)
                syncStatement.bindString(2, orderId)
                syncStatement.executeUpdateDelete()
            } finally {
                dao.updateOrderNeedsSync.release(syncStatement)
            }
        }
        return dao.getOrderById(orderId) as Order?
    }

    @JvmStatic
    suspend fun stateChangeA(dao: OrderDao, orderId: String, state: OrderState, needsSync: Boolean): Order? =
        stateChangeById(dao, orderId, state, needsSync)

    @JvmStatic
    suspend fun stateChangeB(dao: OrderDao, orderId: String, state: OrderState, needsSync: Boolean): Order? =
        stateChangeById(dao, orderId, state, needsSync)

    /**
     * Replaces the stored brief orders by [items] in one transaction: all rows are deleted, then each
     * item is stored (OwnerListAction runs it).
     */
    @JvmStatic
    suspend fun saveAll(dao: BriefOrderDao?, items: List<*>?) {
        val briefOrders = dao!!
        briefOrders.database.withTransaction {
            val statement = briefOrders.deleteAllQuery.acquire()
            try {
                statement.executeUpdateDelete()
            } finally {
                briefOrders.deleteAllQuery.release(statement)
            }
            briefOrders.saveWriter.saveAll(items.orEmpty())
        }
    }

    /** Keeps only the newest [limit] impressions (by row id) and deletes the older ones. */
    @JvmStatic
    suspend fun trimCache(cache: CacheOwner, limit: Int) {
        cache.database.withTransaction {
            cache.database.openHelper.writableDatabase.execSQL(
                "DELETE FROM impressions WHERE id NOT IN (SELECT id FROM impressions ORDER BY id DESC LIMIT ?)",
                arrayOf<Any?>(limit),
            )
        }
    }

    /** Rethrows the failure a coroutine was resumed with (the result's throwOnFailure); any other result passes. */
    @JvmStatic
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun throwOnFailure(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }

    /** [throwOnFailure] under the name the flash-sale timer calls. */
    @JvmStatic
    fun checkResult(result: Any?) = throwOnFailure(result)

    /** [throwOnFailure] under its short name. */
    @JvmStatic
    fun R(result: Any?) = throwOnFailure(result)
}
