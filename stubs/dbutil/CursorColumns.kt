// Room's cursor column lookup under its minified name (package dbutil): hands on to Room's own (room.util).
package dbutil

import android.database.Cursor

object CursorColumns {
    /** The column's index; a missing column throws IllegalArgumentException. */
    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = androidx.room.util.getColumnIndexOrThrow(cursor, name)
}
