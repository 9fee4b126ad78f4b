package com.app.tgtg.gateway.local

import androidx.room.RoomDatabase
import app.BioDataDao
import app.BriefOrderDao
import app.CacheOwner
import app.OrderDao

/**
 * The app's Room database "receiptdb": the cached orders, the brief orders behind the
 * "order changed" popups, the stored payment secrets and the impressions not yet sent.
 * Room.databaseBuilder instantiates LocalDatabase_Impl.
 */
abstract class LocalDatabase : RoomDatabase() {

    abstract fun orderDao(): OrderDao

    abstract fun briefOrderDao(): BriefOrderDao

    abstract fun bioDataDao(): BioDataDao

    abstract fun cacheDao(): CacheOwner

    /* The transaction calls under the minified names that the DAOs' tasks use. */

    /** Begins a transaction. */
    fun c() = beginTransaction()

    /** Marks the current transaction successful. */
    fun p() = setTransactionSuccessful()

    /** Ends the current transaction, committing it when it was marked successful. */
    fun k() = endTransaction()
}
