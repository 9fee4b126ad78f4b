package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Version 24 to 25: upgrades the tables to the current schema, keeping their rows.
 */
object Migration18 : Migration(24, 25) {
    override fun migrate(db: SupportSQLiteDatabase) {
        Migrations.upgradeTables(db)
    }
}
