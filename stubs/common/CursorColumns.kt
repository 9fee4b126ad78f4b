// Room's cursor column lookup under another minified name (package common).
package common

import android.database.Cursor

object CursorColumns {
    /** The column's index; a missing column throws IllegalArgumentException. */
    @JvmStatic
    fun indexOrThrow(cursor: Cursor, name: String): Int = cursor.getColumnIndexOrThrow(name)
}
