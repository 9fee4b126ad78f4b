/*
 * Each insert borrows the shared statement with acquire and binds every impression column except
 * id, so SQLite assigns the id. It then runs the insert and releases the statement in finally, so
 * the statement goes back even when the insert throws. The list forms call write once per element.
 */
package holder

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import app.db.EntityRows
import app.db.migrations.Migrations
import app.model.Impression

/** CacheOwner's insert of impressions (kind 8); SQLite assigns each row its id. */
class OrderWriter(val owner: Any, database: RoomDatabase, val kind: Int) : SharedSQLiteStatement(database) {

    public override fun createQuery(): String = EntityRows.insertSql(Migrations.IMPRESSIONS, "ABORT", setOf("id"))

    fun write(impression: Impression): Long {
        val statement = acquire()
        try {
            EntityRows.bind(statement, Migrations.IMPRESSIONS, EntityRows.impression(impression), setOf("id"))
            return statement.executeInsert()
        } finally {
            release(statement)
        }
    }

    fun writeAll(impressions: List<*>) {
        for (impression in impressions) {
            write(impression as Impression)
        }
    }

    /** Inserts one impression. */
    fun insert(impression: Impression?) {
        // A null impression throws here, while a null list passed to insertAll inserts nothing.
        write(impression!!)
    }

    /** Inserts each impression of the list. */
    fun insertAll(impressions: List<*>?) {
        writeAll(impressions.orEmpty())
    }
}
