package holder

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/** CacheOwner's statement that empties the impressions table (kind 1). */
class UpdateWriter(val owner: Any, database: RoomDatabase, val kind: Int) : SharedSQLiteStatement(database) {

    public override fun createQuery(): String = "DELETE FROM `impressions`"
}
