package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Version 30 to 31: upgrades the tables to the current schema, keeping their rows.
 */
object Migration24 : Migration(30, 31) {
    override fun migrate(db: SupportSQLiteDatabase) {
        Migrations.upgradeTables(db)
    }
}
