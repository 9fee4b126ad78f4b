// Room's cursor column lookup under its minified name (package dbutil).
package dbutil

import android.database.Cursor

object CursorColumns {
    /** The column's index; a missing column throws IllegalArgumentException. */
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = cursor.getColumnIndexOrThrow(name)
}
