// Room's cursor column lookup under another minified name (package common): hands on to Room's own (room.util).
package common

import android.database.Cursor

object CursorColumns {
    /** The column's index; a missing column throws IllegalArgumentException. */
    @JvmStatic
    fun indexOrThrow(cursor: Cursor, name: String): Int = androidx.room.util.getColumnIndexOrThrow(cursor, name)
}
