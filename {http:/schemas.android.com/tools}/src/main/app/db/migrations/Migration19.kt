package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Version 25 to 26: upgrades the tables to the current schema, keeping their rows.
 */
object Migration19 : Migration(25, 26) {
    override fun migrate(db: SupportSQLiteDatabase) {
        Migrations.upgradeTables(db)
    }
}
