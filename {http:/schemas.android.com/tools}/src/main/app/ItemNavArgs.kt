package app

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import app.db.EntityRows
import app.db.migrations.Migrations
import com.app.tgtg.model.remote.order.Order

/**
 * OrderDao's other two order statements: kind 0 inserts an order unless one with its orderId is
 * stored ([save]), kind 1 rewrites every column of the stored order with that orderId ([update]).
 */
class ItemNavArgs(val owner: OrderDao, database: RoomDatabase, val kind: Int) : SharedSQLiteStatement(database) {

    public override fun createQuery(): String =
        if (kind == 0) EntityRows.insertSql(Migrations.ORDERS, "IGNORE") else EntityRows.updateSql(Migrations.ORDERS, "orderId")

    /** Kind 0: inserts the order; a stored order with the same id is left as it is. */
    fun save(order: Order) {
        val statement = acquire()
        try {
            EntityRows.bind(statement, Migrations.ORDERS, EntityRows.order(order))
            statement.executeInsert()
        } finally {
            release(statement)
        }
    }

    /** Kind 1: overwrites the stored order with the same id; returns the number of rows changed. */
    fun update(order: Order): Int {
        val statement = acquire()
        try {
            val next = EntityRows.bind(statement, Migrations.ORDERS, EntityRows.order(order))
            statement.bindString(next, order.orderId)
            return statement.executeUpdateDelete()
        } finally {
            release(statement)
        }
    }
}
