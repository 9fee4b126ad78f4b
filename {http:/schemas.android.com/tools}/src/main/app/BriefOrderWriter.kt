package app

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import app.db.EntityRows
import app.db.migrations.Migrations
import com.app.tgtg.model.remote.brief.BriefOrder

/**
 * BriefOrderDao's statements on one brief order: kind 0 deletes it by orderId, kind 1 rewrites
 * every column of the stored row with its orderId.
 */
class BriefOrderWriter(val owner: BriefOrderDao, database: RoomDatabase, val kind: Int) : SharedSQLiteStatement(database) {

    public override fun createQuery(): String =
        if (kind == 0) "DELETE FROM `brieforder` WHERE `orderId` = ?" else EntityRows.updateSql(Migrations.BRIEF_ORDERS, "orderId")

    /** Runs this writer's statement for the brief order; returns the number of rows changed. */
    fun write(briefOrder: BriefOrder): Int {
        val statement = acquire()
        try {
            if (kind == 0) {
                statement.bindString(1, briefOrder.orderId)
            } else {
                val next = EntityRows.bind(statement, Migrations.BRIEF_ORDERS, EntityRows.briefOrder(briefOrder))
                statement.bindString(next, briefOrder.orderId)
            }
            return statement.executeUpdateDelete()
        } finally {
            release(statement)
        }
    }
}
