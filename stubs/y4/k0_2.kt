// Stand-in for minified androidx.room.RoomSQLiteQuery: a(argCount, sql) = acquire, of(query) wraps one, q = bindString (null binds NULL), b() = release.
package y4

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

class k0_2 private constructor(private val query: RoomSQLiteQuery) : SupportSQLiteQuery {

    override val sql: String get() = query.sql

    override val argCount: Int get() = query.argCount

    override fun bindTo(statement: SupportSQLiteProgram) = query.bindTo(statement)

    fun q(index: Int, value: String?) = if (value == null) query.bindNull(index) else query.bindString(index, value)

    fun b() = query.release()

    /** [b] under the name the background reads (app.tasks.BackgroundTask) use. */
    fun release() = b()

    companion object {
        @JvmStatic
        fun a(argCount: Int, sql: String): k0_2 = k0_2(RoomSQLiteQuery.acquire(sql, argCount))

        /** [a] under the name the contact form's loader uses. */
        @JvmStatic
        fun acquire(argCount: Int, sql: String): k0_2 = a(argCount, sql)

        /** The same query under this name, for readers written against the minified one. */
        @JvmStatic
        fun of(query: RoomSQLiteQuery): k0_2 = k0_2(query)
    }
}
