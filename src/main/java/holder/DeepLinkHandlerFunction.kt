/*
 * Both public reads share one helper. It builds an IN query with one placeholder for each id
 * already keyed in the map, binds those ids and adds each row's first column to the list under the
 * row's second-column id. The caller must add the keys first, because rows whose id is not a key
 * are dropped.
 */
package holder

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.work.Data

/**
 * The work-spec reads of WorkManager's database: fills, for each work spec id already keyed in a map,
 * its tags and its progress.
 */
class DeepLinkHandlerFunction(val database: RoomDatabase) {

    fun populateTags(map: ArrayMap<String, ArrayList<String>>) {
        populate(map, "SELECT `tag`,`work_spec_id` FROM `WorkTag` WHERE `work_spec_id` IN") { cursor -> cursor.getString(0) }
    }

    fun populateProgress(map: ArrayMap<String, ArrayList<Data>>) {
        populate(map, "SELECT `progress`,`work_spec_id` FROM `WorkProgress` WHERE `work_spec_id` IN") { cursor ->
            Data.fromByteArray(cursor.getBlob(0))
        }
    }

    private fun <T> populate(map: ArrayMap<String, ArrayList<T>>, select: String, read: (android.database.Cursor) -> T) {
        if (map.isEmpty()) return
        val ids = map.keys.toList()
        // With three keys, " (?,?,?)" is appended to the select, and the argument count given to
        // acquire matches the key count.
        val query = RoomSQLiteQuery.acquire(select + ids.joinToString(",", " (", ")") { "?" }, ids.size)
        ids.forEachIndexed { index, id -> query.bindString(index + 1, id) }
        val cursor = database.query(query, null)
        try {
            while (cursor.moveToNext()) {
                map[cursor.getString(1)]?.add(read(cursor))
            }
        } finally {
            // The cursor is closed before the query is released, even when reading a row throws.
            cursor.close()
            query.release()
        }
    }
}
