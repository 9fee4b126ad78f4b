// Stand-in for Room's minified shared statement (m.d_2, SharedSQLiteStatement): e() acquires the compiled
// statement, m(statement) releases it; the real SharedSQLiteStatement does the work.
package m

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

abstract class d_2(database: RoomDatabase) : SharedSQLiteStatement(database) {
    fun e(): c5.i_2 = c5.i_2(acquire())

    fun m(statement: c5.i_2) = release(statement.statement)
}
