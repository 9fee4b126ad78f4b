package com.app.tgtg.gateway.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.BioDataDao
import app.BriefOrderDao
import app.CacheOwner
import app.OrderDao
import app.db.migrations.Migrations

/**
 * The implementation Room looks up by name for LocalDatabase. Tables are created from the schema
 * in Migrations; each DAO is made once, on first use.
 */
class LocalDatabase_Impl : LocalDatabase() {

    private val orderDao by lazy { OrderDao(this) }
    private val briefOrderDao by lazy { BriefOrderDao(this) }
    private val bioDataDao by lazy { BioDataDao(this) }
    private val cacheDao by lazy { CacheOwner(this) }

    override fun orderDao(): OrderDao = orderDao

    override fun briefOrderDao(): BriefOrderDao = briefOrderDao

    override fun bioDataDao(): BioDataDao = bioDataDao

    override fun cacheDao(): CacheOwner = cacheDao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val delegate = object : RoomOpenHelper.Delegate(Migrations.VERSION) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                Migrations.createAllTables(db)
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                Migrations.dropAllTables(db)
            }

            // Room itself runs the builder's callbacks around these steps.
            override fun onCreate(db: SupportSQLiteDatabase) {
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                internalInitInvalidationTracker(db)
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            /** Every table must exist with every column the DAOs read. */
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                for ((table, columns) in Migrations.COLUMNS) {
                    val existing = Migrations.existingColumns(db, table)
                    val missing = columns.map { it.first }.filter { it !in existing }
                    if (missing.isNotEmpty()) {
                        return RoomOpenHelper.ValidationResult(false, "$table is missing columns $missing")
                    }
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }
        val callback = RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH)
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        return config.sqliteOpenHelperFactory!!.create(configuration)
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, *Migrations.COLUMNS.keys.toTypedArray())

    override fun clearAllTables() {
        performClear(false, *Migrations.COLUMNS.keys.toTypedArray())
    }

    private companion object {
        /** Stored in room_master_table; a database written by another schema fails to open. */
        const val IDENTITY_HASH = "receiptdb-33"
    }
}
