package holder

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import app.db.EntityRows
import app.db.migrations.Migrations
import app.model.Impression
import com.app.tgtg.model.remote.brief.BriefOrder

/**
 * Kind 1 (BriefOrderDao): stores a brief order, replacing the row with the same orderId.
 * Kind 2 (CacheOwner): deletes impressions by their row id once they were sent.
 */
class SaveWriter(val owner: Any, database: RoomDatabase, val kind: Int) : SharedSQLiteStatement(database) {

    public override fun createQuery(): String =
        if (kind == 2) "DELETE FROM `impressions` WHERE `id` = ?" else EntityRows.insertSql(Migrations.BRIEF_ORDERS, "REPLACE")

    fun save(briefOrder: BriefOrder) {
        val statement = acquire()
        try {
            EntityRows.bind(statement, Migrations.BRIEF_ORDERS, EntityRows.briefOrder(briefOrder))
            statement.executeInsert()
        } finally {
            release(statement)
        }
    }

    /** Kind 2: deletes each impression of the list; kind 1: stores each brief order. */
    fun saveAll(entities: List<*>) {
        val statement = acquire()
        try {
            for (entity in entities) {
                if (kind == 2) {
                    statement.bindLong(1, (entity as Impression).id)
                    statement.executeUpdateDelete()
                } else {
                    EntityRows.bind(statement, Migrations.BRIEF_ORDERS, EntityRows.briefOrder(entity as BriefOrder))
                    statement.executeInsert()
                }
            }
        } finally {
            release(statement)
        }
    }

    /** Stores each entity of the list. */
    fun insertList(entities: List<*>?) {
        saveAll(entities.orEmpty())
    }
}
