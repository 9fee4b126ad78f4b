package helpers

/** Small conversions of the interpreter helpers. */
object Utilities {

    /** The whole-number result code of a numeric result (2.0 gives 2); NaN gives 0. */
    @JvmStatic
    fun toResultCode(value: Double): Int = if (value.isNaN()) 0 else value.toInt()

    /** Room's query on [database] (DBUtil.query): the cursor over [query]'s rows; no copy is made. */
    @JvmStatic
    fun query(database: androidx.room.RoomDatabase, query: androidx.sqlite.db.SupportSQLiteQuery, maybeCopy: Boolean): android.database.Cursor =
        database.query(query, null)
}
