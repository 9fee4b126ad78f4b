package adapters

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import app.db.EntityRows
import app.db.migrations.Migrations
import com.app.tgtg.model.remote.order.Order

/**
 * Insert-or-replace statement of the receipt database, shared by two DAOs: kind 9 writes an
 * [Order] into "orders" (OrderDao.upsertOrder), kind 7 writes a biodata row given as the pair
 * (id, secret). [owner] is the DAO that made it.
 */
class EntityAdapter(val owner: Any, database: RoomDatabase, val kind: Int) : SharedSQLiteStatement(database) {

    public override fun createQuery(): String = when (kind) {
        7 -> "INSERT OR REPLACE INTO `biodata` (`id`,`secret`) VALUES (?,?)"
        else -> EntityRows.insertSql(Migrations.ORDERS, "REPLACE")
    }

    /** Inserts the entity, replacing a stored row with the same key. */
    fun write(entity: Any) {
        val statement = acquire()
        try {
            if (kind == 7) {
                val (id, secret) = entity as Pair<*, *>
                EntityRows.bindValue(statement, 1, id)
                EntityRows.bindValue(statement, 2, secret)
            } else {
                EntityRows.bind(statement, Migrations.ORDERS, EntityRows.order(entity as Order))
            }
            statement.executeInsert()
        } finally {
            release(statement)
        }
    }

    /** Kind 7: keeps a saved payment method's secret under its card id. */
    fun insert(request: wd.SavedPaymentMethodRequest?) {
        write(Pair(request!!.savedPaymentMethodIdentifier, request.token))
    }
}
