// Room's DBUtil.query under its minified name, as app.holder.MultiTypeHolder calls it.
package dbutil

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.query as roomQuery
import database.Query

object DbUtils {
    @JvmStatic
    fun query(db: RoomDatabase, query: Query, maybeCopy: Boolean): Cursor = roomQuery(db, query.query, maybeCopy, null)
}
