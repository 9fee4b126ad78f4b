// Stand-in for the minified androidx.sqlite statement (c5.i_2, SupportSQLiteStatement) as the DAOs call it:
// V = bindLong, q = bindString, F = bindNull, y = executeUpdateDelete, over the real statement.
package c5

import androidx.sqlite.db.SupportSQLiteStatement

class i_2(val statement: SupportSQLiteStatement) {
    fun V(index: Int, value: Long) = statement.bindLong(index, value)

    fun q(index: Int, value: String) = statement.bindString(index, value)

    fun F(index: Int) = statement.bindNull(index)

    fun y(): Int = statement.executeUpdateDelete()
}
