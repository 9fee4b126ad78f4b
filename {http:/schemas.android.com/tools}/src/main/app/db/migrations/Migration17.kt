package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Version 23 to 24: upgrades the tables to the current schema, keeping their rows.
 */
object Migration17 : Migration(23, 24) {
    override fun migrate(db: SupportSQLiteDatabase) {
        Migrations.upgradeTables(db)
    }
}
