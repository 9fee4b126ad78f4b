// Room's pooled query under the minified name app/holder uses; its acquire takes the argument count first.
package app.callbacks2

object RoomSQLiteQuery {
    @JvmStatic
    fun acquire(argumentCount: Int, query: String): androidx.room.RoomSQLiteQuery =
        androidx.room.RoomSQLiteQuery.acquire(query, argumentCount)
}
