// Room's database, insertion adapter and pooled query under their minified names (package database),
// as app.holder.MultiTypeHolder uses them; the query hands on to Room's RoomSQLiteQuery.
package database

import androidx.room.RoomSQLiteQuery

typealias Database = androidx.room.RoomDatabase

typealias InsertionAdapter = androidx.room.EntityInsertionAdapter<Any>

/** A pooled query with its arguments bound by index. */
class Query(@JvmField val query: RoomSQLiteQuery) {
    fun bindNull(index: Int) = query.bindNull(index)

    fun bindString(index: Int, value: String) = query.bindString(index, value)

    fun release() = query.release()

    companion object {
        @JvmStatic
        fun acquire(argumentCount: Int, sql: String): Query = Query(RoomSQLiteQuery.acquire(sql, argumentCount))
    }
}
