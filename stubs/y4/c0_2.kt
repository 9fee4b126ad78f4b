// Stand-in for the minified androidx.sqlite.db.framework.FrameworkSQLiteProgram (y4.c0_2): wraps the platform
// SQLiteProgram that a query's arguments are bound to.
package y4

import android.database.sqlite.SQLiteProgram

class c0_2(@JvmField val delegate: SQLiteProgram) {
    fun bindString(index: Int, value: String) = delegate.bindString(index, value)

    fun bindLong(index: Int, value: Long) = delegate.bindLong(index, value)

    fun bindNull(index: Int) = delegate.bindNull(index)
}
