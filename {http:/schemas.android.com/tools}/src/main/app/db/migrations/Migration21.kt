package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Version 27 to 28: upgrades the tables to the current schema, keeping their rows.
 */
object Migration21 : Migration(27, 28) {
    override fun migrate(db: SupportSQLiteDatabase) {
        Migrations.upgradeTables(db)
    }
}
